/*
 * Inflates the my screen with its store, about, privacy and service rows. Each row's listener
 * carries a source id from 1 to 4, and _internalCallbackOnClick maps 1 to toStore, 2 to toAbout, 3
 * to toPrivacy and 4 to toService on the proxy given to setClick.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.activity.MyActivity;

/** Binding of activity_my.xml, written by hand in the form data binding generates. */
public final class ActivityMyBinding implements ViewBinding, OnClickListener.Listener {
    private final View rootView;
    public final TextView storeText;
    public final TextView aboutText;
    public final TextView pricyText;
    public final TextView serviceText;
    private MyActivity.ProxyClick mClick;

    private ActivityMyBinding(View root) {
        rootView = root;
        storeText = root.findViewById(R.id.store_text);
        aboutText = root.findViewById(R.id.about_text);
        pricyText = root.findViewById(R.id.pricy_text);
        serviceText = root.findViewById(R.id.service_text);
        // These ids and the cases in _internalCallbackOnClick must stay paired: changing one
        // without the other sends a tap to the wrong proxy method.
        storeText.setOnClickListener(new OnClickListener(this, 1));
        aboutText.setOnClickListener(new OnClickListener(this, 2));
        pricyText.setOnClickListener(new OnClickListener(this, 3));
        serviceText.setOnClickListener(new OnClickListener(this, 4));
    }

    public static ActivityMyBinding inflate(LayoutInflater inflater) {
        return new ActivityMyBinding(inflater.inflate(R.layout.activity_my, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public void setClick(MyActivity.ProxyClick click) {
        mClick = click;
    }

    public MyActivity.ProxyClick getClick() {
        return mClick;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // Taps before setClick are dropped, not queued for later.
        if (mClick == null) return;
        switch (sourceId) {
            case 1: mClick.toStore(); break;
            case 2: mClick.toAbout(); break;
            case 3: mClick.toPrivacy(); break;
            case 4: mClick.toService(); break;
        }
    }
}
