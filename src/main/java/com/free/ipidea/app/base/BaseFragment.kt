package com.free.ipidea.app.base

import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.LoadingView
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Base of every fragment: the loading message shows in the hosting activity's dialog. */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewBinding> : BaseVmVbFragment<VM, DB>() {

    /**
     * The hosting activity must implement LoadingView or the cast throws. requireActivity throws
     * when the fragment is not attached.
     */
    override fun showLoading(message: String) = (requireActivity() as LoadingView).showLoading(message)

    override fun dismissLoading() = (requireActivity() as LoadingView).dismissLoading()
}
