/*
 * Holds profile screen state for data binding, where each visibility value is derived from an
 * observable field so layouts update when that field changes.
 */
package com.free.ipidea.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class ProfileViewModel : BaseViewModel() {


    var isShowGooglePlay = BooleanObservableField(false)

    var username = StringObservableField("Sign up/Log in")

    /**
     * Passing isShowGooglePlay as a dependency makes its changes notify binders, which then call
     * get() again; INVISIBLE keeps the view's space.
     */
    val googlePlayVisibility: ObservableInt = object : ObservableInt(isShowGooglePlay) {
        override fun get(): Int {
            return if (isShowGooglePlay.get()) View.VISIBLE else View.INVISIBLE
        }
    }

    // logout is hidden while the user is not logged in
    val logoutVisibility: ObservableInt = object : ObservableInt(username) {
        override fun get(): Int {
            // Compares against the same text that username starts with, so both strings must stay
            // identical.
            return if (username.get()=="Sign up/Log in") View.INVISIBLE else View.VISIBLE
        }
    }

}
