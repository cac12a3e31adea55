package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/** Binding of activity_host.xml, whose root is the nav_host container of the navigation graph. */
public final class ActivityHostBinding implements ViewBinding {
    private final View rootView;

    /**
     * No child views are bound; only the root is kept.
     */
    private ActivityHostBinding(View root) {
        rootView = root;
    }

    public static ActivityHostBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller must attach the root.
        return new ActivityHostBinding(inflater.inflate(R.layout.activity_host, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
