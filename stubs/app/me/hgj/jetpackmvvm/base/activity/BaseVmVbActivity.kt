// Stand-in for JetpackMvvm's view-model + view-binding activity (the library is not served here).
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.LoadingView
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Inflates the binding and makes the view model named by the subclass, then initView, createObserver. */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity(), LoadingView {
    lateinit var mViewModel: VM
    lateinit var mDatabind: VB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = inflateBinding(layoutInflater)
        setContentView(mDatabind.root)
        mViewModel = ViewModelProvider(this)[typeArgument(0) as Class<VM>]
        initView(savedInstanceState)
        createObserver()
    }
}
