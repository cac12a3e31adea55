/*
 * Shows a web page inside this fragment. initView copies the ProtocolBean argument into the view
 * model, sets the title text and prepares an AgentWeb in the webcontent container without loading
 * anything. lazyLoadData later loads the stored url. The pause, resume and destroy callbacks pass
 * through to the web view's lifecycle once it exists.
 */
package com.free.ipidea.ui.fragment

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import com.free.ipidea.R
import com.free.ipidea.app.base.BaseFragment
import com.free.ipidea.data.model.bean.ProtocolBean
import com.free.ipidea.databinding.FragmentWebviewBinding
import com.free.ipidea.viewmodel.state.WebViewModel
import com.just.agentweb.AgentWeb

class WebViewFragment : BaseFragment<WebViewModel, FragmentWebviewBinding>() {

    private var mAgentWeb: AgentWeb? = null

    private var preWeb: AgentWeb.PreAgentWeb? = null

    override fun initView(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // If the argument is missing, the view model keeps whatever webId, title and url it
        // already held.
        arguments?.getParcelable<ProtocolBean>("WEB_PROTOCOL_INFO")?.run {
            mViewModel.webId = this.id
            mViewModel.showTitle = this.title
            mViewModel.url = this.url
        }
        mDatabind.titleLayout.findViewById<TextView>(R.id.tv_titleText).text = mViewModel.showTitle

        // Needs requireView(), so this must run after the view exists; the web view fills the
        // webcontent container at MATCH_PARENT in both directions.
        preWeb = AgentWeb.with(requireActivity())
            .setAgentWebParent(requireView().findViewById<LinearLayout>(R.id.webcontent),
                LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // mAgentWeb stays null until this runs, so before then the lifecycle overrides below skip
        // the web view through their safe calls.
        mAgentWeb = preWeb?.go(mViewModel.url)
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

}
