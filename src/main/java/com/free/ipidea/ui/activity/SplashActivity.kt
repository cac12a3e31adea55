/*
 * Shows the launch screen and routes the user to the main screen, first requiring one-time
 * agreement to the terms. On first run a ProtocolDialog offers links that open WebActivity with a
 * title and page address, and agreeing opens MainActivity and stores the consent flag through
 * CacheUtil. Later launches skip the dialog and open the main screen after a fixed pause. Both
 * routes go through toMain, which also closes this screen.
 */
package com.free.ipidea.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.free.ipidea.R
import com.free.ipidea.app.base.BaseActivity
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.app.weight.ProtocolDialog
import com.free.ipidea.databinding.ActivitySplashBinding
import java.text.SimpleDateFormat
import kotlinx.coroutines.delay
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {
    val simpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }

    override fun initView(savedInstanceState: Bundle?) {
        // Activity was only brought to the front of an existing task: skip the splash
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // The stored consent flag picks the route: without consent the dialog blocks progress, and
        // with consent the timed path runs.
        if (!CacheUtil.getAgreeProtocol()) {
            ProtocolDialog(this).apply {
                setActionUser {
                    Intent(this@SplashActivity, WebActivity::class.java)
                        .apply {
                            putExtra("web_title", getString(R.string.termsofservice))
                            putExtra("web_url", "https://api.vendor.example/static/site/u.html")
                            startActivity(this)
                        }
                }

                setActionPrivacy {
                    Intent(this@SplashActivity, WebActivity::class.java)
                        .apply {
                            putExtra("web_title", getString(R.string.privacypolicy))
                            putExtra("web_url", "https://api.vendor.example/static/site/p.html")
                            startActivity(this)
                        }
                }

                // The flag is stored only on agreement, so a cancelled dialog is shown again on
                // the next launch.
                setActionAgree {
                    toMain()
                    dismiss()
                    CacheUtil.setAgreeProtocol(true)
                }

                // Cancel closes both the dialog and the splash screen, so the app is left without
                // reaching the main screen.
                setActionCancel { dismiss(); finish() }
            }
                .show()
        } else {
            // The coroutine belongs to lifecycleScope and is cancelled if the activity is
            // destroyed within the 2000 ms wait, so toMain is not called on a dead screen.
            lifecycleScope.launchWhenCreated {
                delay(2000)
                toMain()
            }
        }
    }

    /**
     * Finishing after the start keeps the splash screen off the back stack, so Back from the main
     * screen does not return here.
     */
    fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
