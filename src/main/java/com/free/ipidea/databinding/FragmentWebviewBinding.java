/*
 * Inflates the web view fragment into the given parent's layout params and finds the title bar
 * include and the content container as fields; nothing is wired here.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/** Binding of fragment_webview.xml: the included title bar and the container AgentWeb fills. */
public final class FragmentWebviewBinding implements ViewBinding {
    private final View rootView;
    public final View titleLayout;
    public final LinearLayout webcontent;

    private FragmentWebviewBinding(View root) {
        rootView = root;
        titleLayout = root.findViewById(R.id.title_layout);
        // Typed as LinearLayout, so code adding a child here can use LinearLayout params.
        webcontent = root.findViewById(R.id.webcontent);
    }

    public static FragmentWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Added to parent only when attach is true.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attach) parent.addView(root);
        return new FragmentWebviewBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
