/*
 * Profile screen whose layout calls handlers on a ProxyClick object; each handler starts another
 * activity. The privacy and terms handlers both open WebActivity with a page title and address.
 */
package com.free.ipidea.ui.activity

import android.content.Intent
import android.os.Bundle
import com.free.ipidea.R
import com.free.ipidea.app.base.BaseActivity
import com.free.ipidea.databinding.ActivityMyBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @Description : 我的
 */
class MyActivity : BaseActivity<BaseViewModel, ActivityMyBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        // The layout's buttons call these handlers only after the click variable is set here.
        mDatabind.click = ProxyClick()
    }

    inner class ProxyClick {
        //store帮助
        fun toStore() {
            // Despite its name, this opens HelpActivity.
            startActivity(Intent(this@MyActivity, HelpActivity::class.java))

        }

        //关于我们
        fun toAbout() {
            startActivity(
                Intent(
                    this@MyActivity,
                    AboutActivity::class.java
                )
            )
        }

        fun toPrivacy() {
            // The page title and address go in the "web_title" and "web_url" extras, the same keys
            // toService uses.
            val intent = Intent(this@MyActivity, WebActivity::class.java)
            intent.putExtra("web_title", getString(R.string.privacypolicy))
            intent.putExtra("web_url", "https://api.vendor.example/static/docs/p.html")
            startActivity(intent)
        }

        /**
         * Same as toPrivacy with the terms of service title and address.
         */
        fun toService() {
            val intent = Intent(this@MyActivity, WebActivity::class.java)
            intent.putExtra("web_title", getString(R.string.termsofservice))
            intent.putExtra("web_url", "https://api.vendor.example/static/docs/u.html")
            startActivity(intent)
        }

    }
}
