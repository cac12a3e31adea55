package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.activity.AboutActivity;

/**
 * Hand-written equivalent of the generated data binding for res/layout/activity_about.xml.
 * pricy_text -> toPricy, service_text -> toService.
 */
public final class ActivityAboutBinding implements ViewBinding, OnClickListener.Listener {
    private static final int SOURCE_TO_PRICY = 1;
    private static final int SOURCE_TO_SERVICE = 2;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView pricyText;
    @NonNull
    public final TextView serviceText;

    @Nullable
    protected AboutActivity.ProxyClick mClick;

    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView versionText,
            @NonNull TextView pricyText, @NonNull TextView serviceText) {
        this.rootView = rootView;
        this.versionText = versionText;
        this.pricyText = pricyText;
        this.serviceText = serviceText;
    }

    public void setClick(@Nullable AboutActivity.ProxyClick click) {
        this.mClick = click;
    }

    @Nullable
    public AboutActivity.ProxyClick getClick() {
        return mClick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_about, null, false));
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View root) {
        ActivityAboutBinding binding = new ActivityAboutBinding((LinearLayout) root,
                ActivityBindingViews.<TextView>require(root, R.id.version_text),
                ActivityBindingViews.<TextView>require(root, R.id.pricy_text),
                ActivityBindingViews.<TextView>require(root, R.id.service_text));
        binding.pricyText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_PRICY));
        binding.serviceText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_SERVICE));
        return binding;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AboutActivity.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case SOURCE_TO_PRICY:
                click.toPricy();
                break;
            case SOURCE_TO_SERVICE:
                click.toService();
                break;
            default:
                break;
        }
    }
}
