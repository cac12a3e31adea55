/*
 * Inflates the splash layout with no parent and exposes only its root view; no child views or
 * listeners are looked up.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/** Binding of activity_splash.xml, written by hand in the form view binding generates. */
public final class ActivitySplashBinding implements ViewBinding {
    private final View rootView;

    private ActivitySplashBinding(View root) {
        rootView = root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Each call inflates a fresh view tree.
        return new ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
