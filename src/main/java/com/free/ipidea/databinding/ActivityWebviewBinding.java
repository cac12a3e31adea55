/*
 * Inflates the web view screen with no parent and finds its included title bar.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/** Binding of activity_webview.xml; titleLayout is the included title bar (holding tv_titleText). */
public final class ActivityWebviewBinding implements ViewBinding {
    private final View rootView;
    public final View titleLayout;

    private ActivityWebviewBinding(View root) {
        rootView = root;
        // Typed as a plain View, so inner views must be found on it by id, and it is null if the
        // layout has no view with this id.
        titleLayout = root.findViewById(R.id.title_layout);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return new ActivityWebviewBinding(inflater.inflate(R.layout.activity_webview, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
