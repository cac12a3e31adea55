/*
 * Inflates the home fragment: toolbar, line picker row, connect button with its two circle images,
 * status text, timer, and delay and loss texts. The toolbar is wrapped in its own
 * LayoutToolbarBinding over the included view. A tap on the line row comes back as source id 1 and
 * reaches the proxy's toLine, while the connect layout uses CustomBindAdapter.setOnClick, whose
 * lambda calls toConnectVpn. Both do nothing while no proxy is set.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.data.bindadapter.CustomBindAdapter;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.fragment.HomeFragment;

/** Binding of fragment_home.xml, written by hand in the form data binding generates. */
public final class FragmentHomeBinding implements ViewBinding, OnClickListener.Listener {
    private final View rootView;
    public final LayoutToolbarBinding layoutToolbar;
    public final LinearLayout lineSelectLayout;
    public final ImageView lineImageLeft;
    public final TextView lineNameText;
    public final FrameLayout connectLayout;
    public final ImageView bigCircleImage;
    public final ImageView smallCircleImage;
    public final TextView vpnStatusText;
    public final Chronometer chronTime;
    public final TextView delayValue;
    public final TextView lossValue;
    private HomeFragment.ProxyClick mClick;

    private FragmentHomeBinding(View root) {
        rootView = root;
        // bind wraps the toolbar view already in this tree rather than inflating another one.
        layoutToolbar = LayoutToolbarBinding.bind(root.findViewById(R.id.layout_toolbar));
        lineSelectLayout = root.findViewById(R.id.line_select_layout);
        lineImageLeft = root.findViewById(R.id.line_image_left);
        lineNameText = root.findViewById(R.id.line_name_text);
        connectLayout = root.findViewById(R.id.connect_layout);
        bigCircleImage = root.findViewById(R.id.big_circle_image);
        smallCircleImage = root.findViewById(R.id.small_circle_image);
        vpnStatusText = root.findViewById(R.id.vpn_status_text);
        chronTime = root.findViewById(R.id.chron_time);
        delayValue = root.findViewById(R.id.delay_value);
        lossValue = root.findViewById(R.id.loss_value);
        lineSelectLayout.setOnClickListener(new OnClickListener(this, 1));
        // The lambda reads mClick at tap time, so setClick may come after construction, and
        // returns Unit to satisfy the Kotlin function type.
        CustomBindAdapter.INSTANCE.setOnClick(connectLayout, () -> {
            if (mClick != null) mClick.toConnectVpn();
            return kotlin.Unit.INSTANCE;
        });
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent only supplies layout params here; the root is added to it only when attach is
        // true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attach) parent.addView(root);
        return new FragmentHomeBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public void setClick(HomeFragment.ProxyClick click) {
        mClick = click;
    }

    public HomeFragment.ProxyClick getClick() {
        return mClick;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // Only source id 1 is registered in this class, so this check is the whole dispatch;
        // connect taps never arrive through this method.
        if (mClick != null && sourceId == 1) mClick.toLine();
    }
}
