package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;

/**
 * Hand-written equivalent of the generated binding for res/layout/activity_webview.xml.
 * titleLayout is the root of the included include_title layout (its TextView is tv_titleText);
 * webcontent is the container AgentWeb adds its WebView to.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View titleLayout;
    @NonNull
    public final LinearLayout webcontent;

    private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull View titleLayout,
            @NonNull LinearLayout webcontent) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.webcontent = webcontent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_webview, null, false));
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View root) {
        return new ActivityWebviewBinding((LinearLayout) root,
                ActivityBindingViews.<View>require(root, R.id.title_layout),
                ActivityBindingViews.<LinearLayout>require(root, R.id.webcontent));
    }
}
