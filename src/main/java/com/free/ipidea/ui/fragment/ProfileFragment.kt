/*
 * Drives the profile screen: binds ProfileViewModel and a ProxyClick to the layout. Its methods
 * open the privacy or terms page in the web-view screen and share the app's store link. They also
 * open the about screen, all through actions that start at mainFragment.
 */
package com.free.ipidea.ui.fragment

import android.os.Bundle
import com.free.ipidea.R
import com.free.ipidea.app.base.BaseFragment
import com.free.ipidea.app.ext.Share
import com.free.ipidea.data.model.bean.ProtocolBean
import com.free.ipidea.databinding.FragmentProfileBinding
import com.free.ipidea.viewmodel.state.ProfileViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

class ProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click handlers call into this ProxyClick.
        mDatabind.click = ProxyClick()
        // Exposes the view model to the layout's binding expressions.
        mDatabind.vm = mViewModel

    }

    /**
     * Inner, so it can use the fragment's nav(), getString and reference to itself.
     */
    inner class ProxyClick {
        fun toPrivacy() {
            // Uses the action from mainFragment, so this assumes the profile screen sits inside
            // the main fragment's navigation.
            nav().navigateAction(
                R.id.action_mainFragment_to_webViewFragment, Bundle().apply {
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

        fun toService() {
            nav().navigateAction(
                R.id.action_mainFragment_to_webViewFragment, Bundle().apply {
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

        /**
         * Shares with an empty text and passes the fragment itself as activity.
         */
        fun toShare() {
            Share(
                activity = this@ProfileFragment, title = "SampleProxy",
                text = "",
                url = "https://play.google.com/store/apps/details?id=com.example.sampleproxy"
            )
        }

        /**
         * Carries no arguments, unlike the two web-view actions.
         */
        fun toAbout() {
            nav().navigateAction(
                R.id.action_mainFragment_to_aboutFragment
            )
        }

    }
}
