/*
 * Inflates the about screen and holds its version, privacy and service text views. Taps on the
 * privacy and service rows come back to this binding through numbered OnClickListener instances,
 * and the binding forwards source 1 to the click proxy's toPrivacy and source 2 to toService. The
 * activity must call setClick for taps to do anything.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.activity.AboutActivity;

/** Binding of activity_about.xml, written by hand in the form data binding generates. */
public final class ActivityAboutBinding implements ViewBinding, OnClickListener.Listener {
    private final View rootView;
    public final TextView versionText;
    public final TextView pricyText;
    public final TextView serviceText;
    private AboutActivity.ProxyClick mClick;

    private ActivityAboutBinding(View root) {
        rootView = root;
        versionText = root.findViewById(R.id.version_text);
        pricyText = root.findViewById(R.id.pricy_text);
        serviceText = root.findViewById(R.id.service_text);
        // The second argument is the source id that _internalCallbackOnClick switches on, so
        // changing it here needs the same change there.
        pricyText.setOnClickListener(new OnClickListener(this, 1));
        serviceText.setOnClickListener(new OnClickListener(this, 2));
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached anywhere until the activity sets it
        // as its content.
        return new ActivityAboutBinding(inflater.inflate(R.layout.activity_about, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public void setClick(AboutActivity.ProxyClick click) {
        mClick = click;
    }

    public AboutActivity.ProxyClick getClick() {
        return mClick;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // A tap before setClick, or after a null proxy is set, is dropped.
        if (mClick == null) return;
        switch (sourceId) {
            case 1: mClick.toPrivacy(); break;
            case 2: mClick.toService(); break;
        }
    }
}
