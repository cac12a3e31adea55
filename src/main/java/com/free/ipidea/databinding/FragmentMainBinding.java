/*
 * Inflates the layout with the parent's layout params and keeps only the root view; nothing inside
 * it is looked up or wired.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/** Binding of fragment_main.xml (the home and profile fragment containers); inflate with the fragment's inflater. */
public final class FragmentMainBinding implements ViewBinding {
    private final View rootView;

    private FragmentMainBinding(View root) {
        rootView = root;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        // Only attach true adds the root to parent.
        if (attach) parent.addView(root);
        return new FragmentMainBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
