package com.free.ipidea.ui.activity

import android.os.Bundle
import com.free.ipidea.app.base.BaseActivity
import com.free.ipidea.databinding.ActivityHostBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Hosts the fragment screens: its layout is only the NavHostFragment with the navigation graph, starting at MainFragment. */
class HostActivity : BaseActivity<BaseViewModel, ActivityHostBinding>() {
    /**
     * There is nothing to set up: navigation comes entirely from the layout's NavHostFragment and
     * its graph.
     */
    override fun initView(savedInstanceState: Bundle?) {}
}
