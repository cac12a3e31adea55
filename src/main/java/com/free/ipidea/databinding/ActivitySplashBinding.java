package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/**
 * Hand-written equivalent of the generated binding for res/layout/activity_splash.xml.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView splashAppName;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView splashAppName) {
        this.rootView = rootView;
        this.splashAppName = splashAppName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View root) {
        TextView splashAppName = ActivityBindingViews.require(root, R.id.splash_app_name);
        return new ActivitySplashBinding((FrameLayout) root, splashAppName);
    }
}
