package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.fragment.AboutFragment;

/**
 * Hand-written equivalent of the generated data binding for res/layout/fragment_about.xml.
 * privacy_text calls toPricy (source id 1) and service_text calls toService (source id 2).
 */
public final class FragmentAboutBinding implements ViewBinding, OnClickListener.Listener {
    private static final int SOURCE_TO_PRICY = 1;
    private static final int SOURCE_TO_SERVICE = 2;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView serviceText;

    @Nullable
    private AboutFragment.ProxyClick mClick;

    private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyText,
            @NonNull TextView serviceText) {
        this.rootView = rootView;
        this.privacyText = privacyText;
        this.serviceText = serviceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public void setClick(@Nullable AboutFragment.ProxyClick click) {
        mClick = click;
    }

    @Nullable
    public AboutFragment.ProxyClick getClick() {
        return mClick;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AboutFragment.ProxyClick click = mClick;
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

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        FragmentAboutBinding binding = new FragmentAboutBinding((LinearLayout) rootView,
                requireView(rootView, R.id.privacy_text),
                requireView(rootView, R.id.service_text));
        binding.privacyText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_PRICY));
        binding.serviceText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_SERVICE));
        return binding;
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
