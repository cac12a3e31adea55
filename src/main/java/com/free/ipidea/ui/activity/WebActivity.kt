/*
 * Displays a web page whose title and address arrive as the intent extras "web_title" and
 * "web_url". AgentWeb builds a web view inside the webcontent layout and loads the address. The
 * pause, resume and destroy callbacks are forwarded to that web view.
 */
package com.free.ipidea.ui.activity

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import com.free.ipidea.R
import com.free.ipidea.app.base.BaseActivity
import com.free.ipidea.databinding.ActivityWebviewBinding
import com.just.agentweb.AgentWeb
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebActivity : BaseActivity<BaseViewModel, ActivityWebviewBinding>() {

    private var mAgentWeb: AgentWeb? = null
    private var mTitle = ""
    private var mUrl = ""
    private var preWeb: AgentWeb.PreAgentWeb? = null
    override fun initView(savedInstanceState: Bundle?) {
        // The string template turns a missing extra into the text "null" instead of a Kotlin null.
        mTitle = "${intent.getStringExtra("web_title")}"
        mUrl = "${intent.getStringExtra("web_url")}"
        mDatabind.titleLayout.findViewById<TextView>(R.id.tv_titleText).text = mTitle
        // The builder adds a full-size web view with a default progress indicator to the
        // webcontent container, and ready() returns the prepared instance that go() then loads.
        preWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<LinearLayout>(R.id.webcontent),
                LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
        mAgentWeb = preWeb?.go(mUrl)
    }

    override fun onPause() {
        // Forwarding each callback before super lets the web view pause its work together with the
        // activity and release it on destroy.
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
