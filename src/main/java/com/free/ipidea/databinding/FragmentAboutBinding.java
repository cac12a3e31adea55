/*
 * Inflates the about fragment's layout and wires its privacy and service rows. Each row's
 * OnClickListener carries source id 1 or 2, which _internalCallbackOnClick turns into toPrivacy or
 * toService on the proxy from setClick; taps before setClick are dropped.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.fragment.AboutFragment;

/** Binding of fragment_about.xml, written by hand in the form data binding generates. */
public final class FragmentAboutBinding implements ViewBinding, OnClickListener.Listener {
    private final View rootView;
    public final TextView privacyText;
    public final TextView serviceText;
    private AboutFragment.ProxyClick mClick;

    private FragmentAboutBinding(View root) {
        rootView = root;
        privacyText = root.findViewById(R.id.privacy_text);
        serviceText = root.findViewById(R.id.service_text);
        privacyText.setOnClickListener(new OnClickListener(this, 1));
        serviceText.setOnClickListener(new OnClickListener(this, 2));
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated with attachToRoot false, so parent only supplies layout params; a fragment
        // passes attach false and lets the fragment manager add the root, while attach true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attach) parent.addView(root);
        return new FragmentAboutBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public void setClick(AboutFragment.ProxyClick click) {
        mClick = click;
    }

    public AboutFragment.ProxyClick getClick() {
        return mClick;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        if (mClick == null) return;
        switch (sourceId) {
            case 1: mClick.toPrivacy(); break;
            case 2: mClick.toService(); break;
        }
    }
}
