package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/**
 * Hand-written equivalent of the generated view binding for res/layout/activity_host.xml: the
 * root is the NavHostFragment container (nav_host) running the fragment navigation graph.
 */
public final class ActivityHostBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView navHost;

    private ActivityHostBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView navHost) {
        this.rootView = rootView;
        this.navHost = navHost;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHostBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView navHost = (FragmentContainerView) rootView;
        return new ActivityHostBinding(navHost, navHost);
    }
}
