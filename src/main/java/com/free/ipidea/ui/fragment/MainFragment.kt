/*
 * Hosts the main screen with MainViewModel and its binding; initView sets nothing up.
 */
package com.free.ipidea.ui.fragment

import android.os.Bundle
import com.free.ipidea.app.base.BaseFragment
import com.free.ipidea.databinding.FragmentMainBinding
import com.free.ipidea.viewmodel.state.MainViewModel

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }

}
