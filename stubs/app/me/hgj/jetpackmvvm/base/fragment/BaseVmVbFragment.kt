// Stand-in for JetpackMvvm's view-model + view-binding fragment (the library is not served here).
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.LoadingView
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** initView and createObserver run once the view exists; lazyLoadData on the first resume. */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment(), LoadingView {
    lateinit var mViewModel: VM
    lateinit var mDatabind: VB
    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun lazyLoadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = inflateBinding(inflater, container, false)
        return mDatabind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this)[typeArgument(0) as Class<VM>]
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
