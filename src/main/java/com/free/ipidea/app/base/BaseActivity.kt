package com.free.ipidea.app.base

import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Base of every activity: the binding and view model come from the type arguments, and a request's
 * loading message shows in a dialog until its result arrives.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewBinding> : BaseVmVbActivity<VM, DB>() {

    private var loadingDialog: AlertDialog? = null

    override fun showLoading(message: String) {
        // One dialog is reused while it is shown, so a new message replaces the text instead of
        // stacking dialogs. Back and outside taps cannot cancel it.
        val dialog = loadingDialog ?: AlertDialog.Builder(this).setCancelable(false).create()
        loadingDialog = dialog
        dialog.setMessage(message)
        dialog.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        // The dialog is cleared so that the next showLoading builds a new one.
        loadingDialog = null
    }
}
