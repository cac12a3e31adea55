/*
 * Inflates the main screen: the line picker row, connection timer, connect button, status text and
 * traffic texts. Taps on the my_text view and on the line row come back as source ids 1 and 2
 * through OnClickListener and reach the proxy's toMy and toLine. The connect image instead goes
 * through CustomBindAdapter.setOnClick, whose lambda calls toConnect. Every tap is dropped while
 * no proxy is set.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.data.bindadapter.CustomBindAdapter;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.activity.MainActivity;

/** Binding of activity_main.xml, written by hand in the form data binding generates. */
public final class ActivityMainBinding implements ViewBinding, OnClickListener.Listener {
    private final View rootView;
    public final LinearLayout lineLayout;
    public final ImageView lineNameImg;
    public final TextView lineNameText;
    public final Chronometer chronTime;
    public final ImageView connectCircelImg;
    public final ImageView connectOffOnImg;
    public final TextView connectStatusText;
    public final TextView upValueText;
    public final TextView downValueText;
    private MainActivity.ProxyClick mClick;

    private ActivityMainBinding(View root) {
        rootView = root;
        lineLayout = root.findViewById(R.id.line_layout);
        lineNameImg = root.findViewById(R.id.line_name_img);
        lineNameText = root.findViewById(R.id.line_name_text);
        chronTime = root.findViewById(R.id.chron_time);
        connectCircelImg = root.findViewById(R.id.connect_circel_img);
        connectOffOnImg = root.findViewById(R.id.connect_off_on_img);
        connectStatusText = root.findViewById(R.id.connect_status_text);
        upValueText = root.findViewById(R.id.up_value_text);
        downValueText = root.findViewById(R.id.down_value_text);
        // my_text gets a listener but no field, so other code cannot reach that view through the
        // binding.
        root.findViewById(R.id.my_text).setOnClickListener(new OnClickListener(this, 1));
        lineLayout.setOnClickListener(new OnClickListener(this, 2));
        // The lambda reads mClick at tap time, not now, so a proxy set after construction still
        // takes effect; it returns Unit because the callback is a Kotlin function type.
        CustomBindAdapter.setOnClick(connectOffOnImg, () -> {
            if (mClick != null) mClick.toConnect();
            return kotlin.Unit.INSTANCE;
        });
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public void setClick(MainActivity.ProxyClick click) {
        mClick = click;
    }

    public MainActivity.ProxyClick getClick() {
        return mClick;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // Only ids 1 and 2 are handled; any other id falls through and nothing happens.
        if (mClick == null) return;
        switch (sourceId) {
            case 1: mClick.toMy(); break;
            case 2: mClick.toLine(); break;
        }
    }
}
