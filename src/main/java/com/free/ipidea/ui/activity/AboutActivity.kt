/*
 * Shows the about screen. initView binds a click handler to the layout and fills the version label
 * from getVersionName. The two ProxyClick handlers each open WebActivity with a title string
 * resource and a fixed page address, passed as the web_title and web_url extras.
 */
package com.free.ipidea.ui.activity

import android.content.Intent
import android.os.Bundle
import com.free.ipidea.R
import com.free.ipidea.app.base.BaseActivity
import com.free.ipidea.app.ext.getVersionName
import com.free.ipidea.databinding.ActivityAboutBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AboutActivity: BaseActivity<BaseViewModel, ActivityAboutBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Assign before layout clicks fire; the binding calls toPrivacy and toService on this
        // ProxyClick instance.
        mDatabind.click = ProxyClick()
        mDatabind.versionText.text = getVersionName()
    }

    /**
     * Inner so its handlers can use the enclosing activity as the Intent context and call
     * getString and startActivity on it.
     */
    inner class ProxyClick{

        /**
         * 隐私政策
         */
        fun toPrivacy(){
            val intent = Intent(this@AboutActivity,WebActivity::class.java)
            intent.putExtra("web_title",getString(R.string.privacypolicy))
            intent.putExtra("web_url","https://api.proxyapp.example/static/site/p.html")
            startActivity(intent)
        }

        /**
         * 服务条款
         */
        fun toService(){
            val intent = Intent(this@AboutActivity,WebActivity::class.java)
            intent.putExtra("web_title",getString(R.string.termsofservice))
            intent.putExtra("web_url","https://api.proxyapp.example/static/site/u.html")
            startActivity(intent)
        }
    }
}
