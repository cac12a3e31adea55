/*
 * Shows the about screen and opens its two policy pages in the web-view screen. initView hands a
 * ProxyClick to the layout binding, and each of its methods builds a ProtocolBean with a localized
 * title and a page address. It then passes the bean under the key WEB_PROTOCOL_INFO through the
 * action from aboutFragment to webViewFragment.
 */
package com.free.ipidea.ui.fragment

import android.os.Bundle
import com.free.ipidea.R
import com.free.ipidea.app.base.BaseFragment
import com.free.ipidea.data.model.bean.ProtocolBean
import com.free.ipidea.databinding.FragmentAboutBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

class AboutFragment : BaseFragment<BaseViewModel, FragmentAboutBinding>() {
    private var count = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Sets the binding's click variable, so the layout's handlers can reach toPrivacy and
        // toService.
        mDatabind.click = ProxyClick()

    }

    /**
     * Inner, so its methods can call the fragment's nav() and getString.
     */
    inner class ProxyClick {
        /** 隐私协议  */
        fun toPrivacy() {
            nav().navigateAction(
                R.id.action_aboutFragment_to_webViewFragment,
                Bundle().apply {
                    // The receiving screen must read the bean under this exact key.
                    putParcelable(
                        "WEB_PROTOCOL_INFO",
                        ProtocolBean(
                            0,
                            title = getString(R.string.privacypolicy),
                            url = "https://api.provider.example/static/app/p.html"
                        )
                    )
                }
            )
        }

        /** 服务协议  */
        fun toService() {
            nav().navigateAction(
                R.id.action_aboutFragment_to_webViewFragment,
                Bundle().apply {
                    // Same key and action as toPrivacy; only the title and page address differ.
                    putParcelable(
                        "WEB_PROTOCOL_INFO",
                        ProtocolBean(
                            0,
                            title = getString(R.string.termsofservice),
                            url = "https://api.provider.example/static/app/u.html"
                        )
                    )
                }
            )
        }

    }

}
