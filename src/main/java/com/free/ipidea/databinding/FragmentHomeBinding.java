package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.data.bindadapter.CustomBindAdapter;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.fragment.HomeFragment;

/**
 * Hand-written equivalent of the generated data binding for res/layout/fragment_home.xml.
 * line_select_layout calls toLine (plain onClick, source id 1); connect_layout calls toConnectVpn
 * through CustomBindAdapter's noRepeatClick (taps within 500 ms of the previous one are dropped).
 */
public final class FragmentHomeBinding implements ViewBinding, OnClickListener.Listener {
    private static final int SOURCE_TO_LINE = 1;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final LinearLayout lineSelectLayout;
    @NonNull
    public final ImageView lineImageLeft;
    @NonNull
    public final TextView lineNameText;
    @NonNull
    public final FrameLayout connectLayout;
    @NonNull
    public final ImageView bigCircleImage;
    @NonNull
    public final ImageView smallCircleImage;
    @NonNull
    public final TextView vpnStatusText;
    @NonNull
    public final Chronometer chronTime;
    @NonNull
    public final TextView delayValue;
    @NonNull
    public final TextView lossValue;

    @Nullable
    private HomeFragment.ProxyClick mClick;

    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutToolbarBinding layoutToolbar, @NonNull LinearLayout lineSelectLayout,
            @NonNull ImageView lineImageLeft, @NonNull TextView lineNameText,
            @NonNull FrameLayout connectLayout, @NonNull ImageView bigCircleImage,
            @NonNull ImageView smallCircleImage, @NonNull TextView vpnStatusText,
            @NonNull Chronometer chronTime, @NonNull TextView delayValue,
            @NonNull TextView lossValue) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.lineSelectLayout = lineSelectLayout;
        this.lineImageLeft = lineImageLeft;
        this.lineNameText = lineNameText;
        this.connectLayout = connectLayout;
        this.bigCircleImage = bigCircleImage;
        this.smallCircleImage = smallCircleImage;
        this.vpnStatusText = vpnStatusText;
        this.chronTime = chronTime;
        this.delayValue = delayValue;
        this.lossValue = lossValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public void setClick(@Nullable HomeFragment.ProxyClick click) {
        mClick = click;
    }

    @Nullable
    public HomeFragment.ProxyClick getClick() {
        return mClick;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HomeFragment.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case SOURCE_TO_LINE:
                click.toLine();
                break;
            default:
                break;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        final FragmentHomeBinding binding = new FragmentHomeBinding((LinearLayout) rootView,
                LayoutToolbarBinding.bind(requireView(rootView, R.id.layout_toolbar)),
                requireView(rootView, R.id.line_select_layout),
                requireView(rootView, R.id.line_image_left),
                requireView(rootView, R.id.line_name_text),
                requireView(rootView, R.id.connect_layout),
                requireView(rootView, R.id.big_circle_image),
                requireView(rootView, R.id.small_circle_image),
                requireView(rootView, R.id.vpn_status_text),
                requireView(rootView, R.id.chron_time),
                requireView(rootView, R.id.delay_value),
                requireView(rootView, R.id.loss_value));
        binding.lineSelectLayout.setOnClickListener(new OnClickListener(binding, SOURCE_TO_LINE));
        CustomBindAdapter.INSTANCE.setOnClick(binding.connectLayout, () -> {
            HomeFragment.ProxyClick click = binding.mClick;
            if (click != null) {
                click.toConnectVpn();
            }
            return kotlin.Unit.INSTANCE;
        });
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
