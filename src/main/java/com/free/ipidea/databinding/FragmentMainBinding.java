package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/**
 * Hand-written equivalent of the generated view binding for res/layout/fragment_main.xml: two
 * containers holding HomeFragment (home_fragment) and ProfileFragment (profile_fragment). The
 * layout must be inflated with the fragment's own LayoutInflater so the containers can add their
 * child fragments.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView homeFragment;
    @NonNull
    public final FragmentContainerView profileFragment;

    private FragmentMainBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView homeFragment,
            @NonNull FragmentContainerView profileFragment) {
        this.rootView = rootView;
        this.homeFragment = homeFragment;
        this.profileFragment = profileFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        return new FragmentMainBinding((LinearLayout) rootView,
                requireView(rootView, R.id.home_fragment),
                requireView(rootView, R.id.profile_fragment));
    }

    /** Finds a required view, failing like generated binding code when it is missing. */
    @NonNull
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(@NonNull View rootView, @IdRes int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            String name;
            try {
                name = rootView.getResources().getResourceName(id);
            } catch (RuntimeException e) {
                name = String.valueOf(id);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return (T) view;
    }
}
