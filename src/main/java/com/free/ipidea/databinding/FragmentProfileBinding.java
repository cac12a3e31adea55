/*
 * Inflates the profile fragment, wires four rows to the click proxy and mirrors three values of
 * ProfileViewModel onto views. The privacy, service, share and about rows carry source ids 1 to 4,
 * which _internalCallbackOnClick maps to toPrivacy, toService, toShare and toAbout. setVm
 * registers one callback on the username and the two visibility observables and applies all three
 * values at once, both right away and on any later change, so the views follow the model without
 * the fragment pushing values.
 */
package com.free.ipidea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.Observable;
import androidx.viewbinding.ViewBinding;
import com.free.ipidea.R;
import com.free.ipidea.generated.callback.OnClickListener;
import com.free.ipidea.ui.fragment.ProfileFragment;
import com.free.ipidea.viewmodel.state.ProfileViewModel;

/** Binding of fragment_profile.xml, written by hand in the form data binding generates. */
public final class FragmentProfileBinding implements ViewBinding, OnClickListener.Listener {
    private final View rootView;
    public final TextView privacyText;
    public final TextView serviceText;
    public final TextView shareText;
    public final TextView aboutText;
    /**
     * These three stay private because only applyVm writes them, from the view model.
     */
    private final TextView usernameText;
    private final TextView googlePlayText;
    private final TextView logoutText;
    private ProfileFragment.ProxyClick mClick;
    private ProfileViewModel mVm;

    private FragmentProfileBinding(View root) {
        rootView = root;
        privacyText = root.findViewById(R.id.privacy_text);
        serviceText = root.findViewById(R.id.service_text);
        shareText = root.findViewById(R.id.share_text);
        aboutText = root.findViewById(R.id.about_text);
        usernameText = root.findViewById(R.id.username_text);
        googlePlayText = root.findViewById(R.id.google_play_text);
        logoutText = root.findViewById(R.id.logout_text);
        // The username, store and logout views get no listener here.
        privacyText.setOnClickListener(new OnClickListener(this, 1));
        serviceText.setOnClickListener(new OnClickListener(this, 2));
        shareText.setOnClickListener(new OnClickListener(this, 3));
        aboutText.setOnClickListener(new OnClickListener(this, 4));
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attach) parent.addView(root);
        return new FragmentProfileBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public void setClick(ProfileFragment.ProxyClick click) {
        mClick = click;
    }

    public ProfileFragment.ProxyClick getClick() {
        return mClick;
    }

    /**
     * Passing null clears the model but leaves the views as they are and registers nothing.
     */
    public void setVm(ProfileViewModel vm) {
        mVm = vm;
        if (vm == null) return;
        // One callback serves all three observables; whichever of them changes, all three views
        // are refreshed together.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                applyVm(vm);
            }
        };
        vm.getUsername().addOnPropertyChangedCallback(callback);
        vm.getGooglePlayVisibility().addOnPropertyChangedCallback(callback);
        vm.getLogoutVisibility().addOnPropertyChangedCallback(callback);
        // Applied once now because the callbacks fire only on later changes; without this the
        // views would show their layout defaults until the first change.
        applyVm(vm);
    }

    private void applyVm(ProfileViewModel vm) {
        usernameText.setText(vm.getUsername().get());
        // The visibility observables hold the int that setVisibility takes, such as View.VISIBLE
        // or View.GONE, and pass it straight through.
        googlePlayText.setVisibility(vm.getGooglePlayVisibility().get());
        logoutText.setVisibility(vm.getLogoutVisibility().get());
    }

    public ProfileViewModel getVm() {
        return mVm;
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // Taps before setClick are dropped.
        if (mClick == null) return;
        switch (sourceId) {
            case 1: mClick.toPrivacy(); break;
            case 2: mClick.toService(); break;
            case 3: mClick.toShare(); break;
            case 4: mClick.toAbout(); break;
        }
    }
}
