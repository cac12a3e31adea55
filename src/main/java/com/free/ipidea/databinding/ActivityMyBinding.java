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
import com.free.ipidea.ui.activity.MyActivity;

/**
 * Hand-written equivalent of the generated data binding for res/layout/activity_my.xml.
 * store_text -> toStore, about_text -> toAbout, pricy_text -> toPricy, service_text -> toService.
 */
public final class ActivityMyBinding implements ViewBinding, OnClickListener.Listener {
    private static final int SOURCE_TO_STORE = 1;
    private static final int SOURCE_TO_ABOUT = 2;
    private static final int SOURCE_TO_PRICY = 3;
    private static final int SOURCE_TO_SERVICE = 4;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeText;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView pricyText;
    @NonNull
    public final TextView serviceText;

    @Nullable
    protected MyActivity.ProxyClick mClick;

    private ActivityMyBinding(@NonNull LinearLayout rootView, @NonNull TextView storeText,
            @NonNull TextView aboutText, @NonNull TextView pricyText,
            @NonNull TextView serviceText) {
        this.rootView = rootView;
        this.storeText = storeText;
        this.aboutText = aboutText;
        this.pricyText = pricyText;
        this.serviceText = serviceText;
    }

    public void setClick(@Nullable MyActivity.ProxyClick click) {
        this.mClick = click;
    }

    @Nullable
    public MyActivity.ProxyClick getClick() {
        return mClick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_my, null, false));
    }

    @NonNull
    public static ActivityMyBinding bind(@NonNull View root) {
        ActivityMyBinding binding = new ActivityMyBinding((LinearLayout) root,
                ActivityBindingViews.<TextView>require(root, R.id.store_text),
                ActivityBindingViews.<TextView>require(root, R.id.about_text),
                ActivityBindingViews.<TextView>require(root, R.id.pricy_text),
                ActivityBindingViews.<TextView>require(root, R.id.service_text));
        binding.storeText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_STORE));
        binding.aboutText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_ABOUT));
        binding.pricyText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_PRICY));
        binding.serviceText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_SERVICE));
        return binding;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MyActivity.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case SOURCE_TO_STORE:
                click.toStore();
                break;
            case SOURCE_TO_ABOUT:
                click.toAbout();
                break;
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
