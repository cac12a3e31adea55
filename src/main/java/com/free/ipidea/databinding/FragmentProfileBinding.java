package com.free.ipidea.databinding;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.fragment.ProfileFragment;
import com.free.ipidea.viewmodel.state.ProfileViewModel;
import java.lang.ref.WeakReference;

/**
 * Hand-written equivalent of the generated data binding for res/layout/fragment_profile.xml.
 *
 * <p>Clicks: privacy_text → toPrivacy (1), service_text → toService (2), share_text → toShare (3),
 * about_text → toAbout (4).
 *
 * <p>Bound to the ProfileViewModel set with setVm: username_text shows vm.username,
 * google_play_text's visibility is vm.visiteGooglePlay and logout_text's is vm.visiteLogout. Each
 * of those observables gets a property callback so later changes reach the views (on the main
 * thread). The callback holds the binding weakly, as generated code does, so a view model that
 * outlives the fragment's view does not keep the view alive.
 */
public final class FragmentProfileBinding implements ViewBinding, OnClickListener.Listener {
    private static final int SOURCE_TO_PRIVACY = 1;
    private static final int SOURCE_TO_SERVICE = 2;
    private static final int SOURCE_TO_SHARE = 3;
    private static final int SOURCE_TO_ABOUT = 4;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView googlePlayText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView logoutText;

    @Nullable
    private ProfileFragment.ProxyClick mClick;
    @Nullable
    private ProfileViewModel mVm;
    @NonNull
    private final VmCallback mVmCallback = new VmCallback(this);

    private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView usernameText,
            @NonNull TextView googlePlayText, @NonNull TextView privacyText,
            @NonNull TextView serviceText, @NonNull TextView shareText,
            @NonNull TextView aboutText, @NonNull TextView logoutText) {
        this.rootView = rootView;
        this.usernameText = usernameText;
        this.googlePlayText = googlePlayText;
        this.privacyText = privacyText;
        this.serviceText = serviceText;
        this.shareText = shareText;
        this.aboutText = aboutText;
        this.logoutText = logoutText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public void setClick(@Nullable ProfileFragment.ProxyClick click) {
        mClick = click;
    }

    @Nullable
    public ProfileFragment.ProxyClick getClick() {
        return mClick;
    }

    /**
     * Binds the view model: applies its current values at once and follows later changes. A
     * previously bound view model stops being followed; null unbinds and leaves the views as they
     * are.
     */
    public void setVm(@Nullable ProfileViewModel vm) {
        ProfileViewModel old = mVm;
        if (old != vm) {
            if (old != null) {
                old.getUsername().removeOnPropertyChangedCallback(mVmCallback);
                old.getVisiteGooglePlay().removeOnPropertyChangedCallback(mVmCallback);
                old.getVisiteLogout().removeOnPropertyChangedCallback(mVmCallback);
            }
            mVm = vm;
            if (vm != null) {
                vm.getUsername().addOnPropertyChangedCallback(mVmCallback);
                vm.getVisiteGooglePlay().addOnPropertyChangedCallback(mVmCallback);
                vm.getVisiteLogout().addOnPropertyChangedCallback(mVmCallback);
            }
        }
        applyVm();
    }

    @Nullable
    public ProfileViewModel getVm() {
        return mVm;
    }

    /** Copies the bound view model's values into the views; must run on the main thread. */
    private void applyVm() {
        ProfileViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        usernameText.setText(vm.getUsername().get());
        googlePlayText.setVisibility(vm.getVisiteGooglePlay().get());
        logoutText.setVisibility(vm.getVisiteLogout().get());
    }

    private void onVmChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyVm();
        } else {
            rootView.post(this::applyVm);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ProfileFragment.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case SOURCE_TO_PRIVACY:
                click.toPrivacy();
                break;
            case SOURCE_TO_SERVICE:
                click.toService();
                break;
            case SOURCE_TO_SHARE:
                click.toShare();
                break;
            case SOURCE_TO_ABOUT:
                click.toAbout();
                break;
            default:
                break;
        }
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        FragmentProfileBinding binding = new FragmentProfileBinding((LinearLayout) rootView,
                requireView(rootView, R.id.username_text),
                requireView(rootView, R.id.google_play_text),
                requireView(rootView, R.id.privacy_text),
                requireView(rootView, R.id.service_text),
                requireView(rootView, R.id.share_text),
                requireView(rootView, R.id.about_text),
                requireView(rootView, R.id.logout_text));
        binding.privacyText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_PRIVACY));
        binding.serviceText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_SERVICE));
        binding.shareText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_SHARE));
        binding.aboutText.setOnClickListener(new OnClickListener(binding, SOURCE_TO_ABOUT));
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

    /**
     * Forwards view model changes to the binding it refers to weakly; once that binding is gone it
     * unregisters itself from the observable that fired.
     */
    private static final class VmCallback extends Observable.OnPropertyChangedCallback {
        private final WeakReference<FragmentProfileBinding> mBinding;

        VmCallback(FragmentProfileBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            FragmentProfileBinding binding = mBinding.get();
            if (binding == null) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            binding.onVmChanged();
        }
    }
}
