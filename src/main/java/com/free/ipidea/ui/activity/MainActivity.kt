/*
 * Runs the main screen of a VPN client: it binds a service connection whose callback reports
 * service state, and walks a connect request through a chain of view-model calls. A tap on the
 * connect button does one of three things, chosen by the last reported state: it opens line
 * selection, starts the chain, or stops the service. The chain is connect request, then client
 * config, then system VPN consent, then service start, and each failure resets the UI to the
 * disconnected look. Once the service reports Connected, a timer starts and upload and download
 * rates are polled every three seconds until disconnect or destroy. At startup an update check may
 * open a dialog.
 */
package com.free.ipidea.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.free.ipidea.R
import com.free.ipidea.app.App
import com.free.ipidea.app.aidl.VpnConnection
import com.free.ipidea.app.base.BaseActivity
import com.free.ipidea.app.eventViewModel
import com.free.ipidea.app.ext.px2sp
import com.free.ipidea.app.ext.toJumpGooglePlay
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.app.util.MMKVProcessUtil
import com.free.ipidea.app.weight.UpdateDialog
import com.free.ipidea.databinding.ActivityMainBinding
import com.free.ipidea.service.BaseService
import com.free.ipidea.service.VirusService
import com.free.ipidea.viewmodel.request.RequestHomeModel
import com.free.ipidea.viewmodel.state.MainViewModel
import com.free.martdaili.data.model.bean.UpdateResponse
import com.google.gson.Gson
import com.rxjava.rxlife.life
import inter.Inter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.parseState

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), VpnConnection.CallBack {

    /**
     * Request code checked in onActivityResult to pick out the result of the VPN consent screen.
     */
    private val SETUP_VPN_CODE = 10001

    private val requestMainViewModel: RequestHomeModel by viewModels()
    /**
     * Declared before connection because property initializers run in order, so the handler
     * already exists when VpnConnection is built with it.
     */
    @SuppressLint("HandlerLeak")
    private var handler = Handler()
    /**
     * Last state the service reported through stateChanged; it starts as Idle, and its canStop
     * flag decides whether the connect button starts or stops.
     */
    var vpnConnectState: BaseService.State = BaseService.State.Idle


    private val connection = VpnConnection(handler)

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        // Binds with this activity as the CallBack, so service state changes arrive in
        // stateChanged.
        connection.connect(this, this)
        // With no saved line, the label asks the user to pick one.
        val selectInfo = CacheUtil.getSelectLineInfo()
        Glide.with(this).load(selectInfo?.flag_url ?: "").centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
            .into(mDatabind.lineNameImg)
        mDatabind.lineNameText.text = selectInfo?.server_name ?: "Please select line"
        // Must be registered during setup, since result launchers cannot be registered once the
        // activity is started.
        requestVpnConnect =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    startVpn()
                }
            }
        // The result arrives in updateData, which is observed in createObserver.
        requestMainViewModel.getUpdate()
    }

    override fun createObserver() {
        super.createObserver()
        // Line picker events update the label and flag directly, without reading the cache again.
        eventViewModel.lineSelectEvent.observeInActivity(this) {
            mDatabind.lineNameText.text = it.lineName
            Glide.with(this).load(it.imgUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(mDatabind.lineNameImg)
        }
        requestMainViewModel.connectSuccessData.observe(this, Observer {
        })
        // First step of connecting: on success the connect info is saved through MMKVProcessUtil
        // and the client config is requested; on failure the error is shown and the UI is reset.
        requestMainViewModel.connectData.observe(this, Observer {
            parseState(it, {
                MMKVProcessUtil.putInterVPNInfo(it)
                requestMainViewModel.getClientConfig()
            }, {
                Toast.makeText(this, it.errorMsg, Toast.LENGTH_LONG).show()
                vpnDisConnected()
            })
        })
        // Step three: an http block, when present, is stored before the VPN is prepared. Without
        // one, establishVpn still runs with no http info written. On error the UI returns to "Not
        // connected".
        requestMainViewModel.clientConfigData.observe(this, Observer {
            parseState(it, {
                if (it.http != null) {
                    MMKVProcessUtil.putJumpHttpAddressIp(it.http.server_addr)
                    MMKVProcessUtil.putInterHttpInfo(Gson().toJson(it.http))
                }
                /**
                 * 启动vpn
                 **/
                establishVpn()
            }, {
                Toast.makeText(this, it.errorMsg, Toast.LENGTH_LONG).show()
                vpnDisConnected()
            })
        })
        requestMainViewModel.updateData.observe(this, Observer {
            Log.d("---------%--------", it.toString())
            parseState(it, {
                // Versions are compared part by part as integers, so 1.10 is newer than 1.9, and a
                // missing part counts as 0. A non-numeric part throws NumberFormatException, which
                // is swallowed, so no update dialog is shown.
                val installedVersion = AppUtils.getAppVersionName().split(".")
                val offeredVersion = it.version.split(".")
                try {
                    // Example: installed 2.3.1 against offered 2.4 gives 0, then 3 against 4 gives
                    // -1, so order is -1 and the dialog opens; 2.0 against 2 gives 0 in every
                    // part, so nothing is shown.
                    val order = (0 until maxOf(installedVersion.size, offeredVersion.size)).map { i ->
                        (installedVersion.getOrNull(i)?.toInt() ?: 0).compareTo(offeredVersion.getOrNull(i)?.toInt() ?: 0)
                    }.firstOrNull { part -> part != 0 } ?: 0
                    if (order < 0) {
                        update(it)
                    }
                } catch (e: NumberFormatException) {
                }
            })
        })
    }

    /**
     * Builds the update dialog from the response: cancel adds no action, and the update button
     * closes the dialog and opens the store page for the package name in the response.
     */
    fun update(data: UpdateResponse) {
        val dialog = UpdateDialog(this@MainActivity)
        dialog.updateCancel {  }
        dialog.updateClick {
            dialog.dismiss()
            toJumpGooglePlay(this@MainActivity,data.app_package_name)
        }
        dialog.setUpdateDes(data.update_msg)
        dialog.updateType = data.update_type
        dialog.show()
    }

    /**
     * 授权vpn
     */
    private fun establishVpn() {
        // prepare returns null when the app already holds VPN consent, so the service can start at
        // once; otherwise the returned intent opens the system consent screen.
        val intent = VpnService.prepare(this@MainActivity)
        if (intent != null) {
            startActivityForResult(intent, SETUP_VPN_CODE)
        } else {
            startInter()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only consent starts the service; a refusal resets the UI and reports the disconnect, as a
        // stopped service would.
        if (requestCode == SETUP_VPN_CODE) {
            if (resultCode == Activity.RESULT_OK) startInter() else {
                vpnDisConnected()
                requestMainViewModel.disconnect()
            }
        }
    }


    private lateinit var requestVpnConnect: ActivityResultLauncher<Intent>
    /**
     * Hands off to VirusService to bring up the tunnel; the UI changes only when the service later
     * reports a state through stateChanged.
     */
    fun startInter(){
        VirusService.startInter(this)

    }

    private fun startVpn() {
        startService(Intent(this, VirusService::class.java))
    }

    /**
     * 关闭Vpn
     */
    private fun stopVpn() {
        // The UI is reset right away rather than waiting for the service to report its state.
        App.intance.stopService()
        vpnDisConnected()
        mDatabind.chronTime.stop()

    }

    var exitTime: Long = 0

    @SuppressLint("SetTextI18n")
    private fun vpnDisConnected() {
        mDatabind.connectCircelImg.setImageResource(R.drawable.connect_circel)
        mDatabind.connectOffOnImg.setImageResource(R.drawable.connect_off)
        mDatabind.connectStatusText.background =
            this.getDrawable(R.drawable.disconnect_button_shape)
        mDatabind.connectStatusText.setTextColor(ContextCompat.getColor(this, R.color.color_9))
        mDatabind.connectStatusText.text = "Not connected"
        // The base is now, so the display reads from 00:00.
        mDatabind.chronTime.setBase(SystemClock.elapsedRealtime())
        mDatabind.chronTime.setFormat("%s")
        mDatabind.chronTime.setTextSize(px2sp(resources.getDimensionPixelSize(R.dimen.sp_26)))
        // Ends the speed polling started in vpnConnected.
        speedDis?.dispose()
        GlobalScope.launch (Dispatchers.Main){
            delay(3000)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun vpnConnected() {
        mDatabind.connectCircelImg.setImageResource(R.drawable.connect_circel_on)
        mDatabind.connectOffOnImg.setImageResource(R.drawable.connect_on)
        mDatabind.connectStatusText.background =
            this.getDrawable(R.drawable.vpn_connected_button_shape)
        mDatabind.connectStatusText.text = "Connected"
        mDatabind.connectStatusText.setTextColor(ContextCompat.getColor(this, R.color.white))
        // Order: the connection timer starts from zero, then the success is reported, then speed
        // polling begins.
        startVpnTime()
        requestMainViewModel.connectSuccessReport()
        speedDisposable()
    }


    @SuppressLint("SetTextI18n")
    private fun vpnConnecting() {
        mDatabind.connectCircelImg.setImageResource(R.drawable.connect_circel)
        mDatabind.connectOffOnImg.setImageResource(R.drawable.connecting)
        mDatabind.connectStatusText.background =
            this.getDrawable(R.drawable.vpn_connected_button_shape)
        mDatabind.connectStatusText.text = "Connecting"
        mDatabind.connectStatusText.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun startVpnTime() {
        mDatabind.chronTime.setBase(SystemClock.elapsedRealtime())
        mDatabind.chronTime.setFormat("%s")
        mDatabind.chronTime.setTextSize(px2sp(resources.getDimensionPixelSize(R.dimen.sp_26)))
        mDatabind.chronTime.start()
    }

    /**
     * States other than Stopped and Connected change no UI, but every state is stored, so the
     * button's choice between start and stop follows each of them.
     */
    override fun stateChanged(state: BaseService.State, msg: String?) {
        when (state) {
            BaseService.State.Stopped -> {
                vpnDisConnected()
                requestMainViewModel.disconnect()
            }
            BaseService.State.Connected -> {
                vpnConnected()
            }
            else -> {
            }
        }
        vpnConnectState = state
    }

    var speedDis: Disposable? = null
    fun speedDisposable() {
        // rxlife's life ties the interval to this activity's lifecycle; each tick reads both rates
        // on an IO thread, then writes the text on the main thread, since views may only be
        // touched there.
        speedDis = Observable.interval(3, TimeUnit.SECONDS)
            .life(this)
            .subscribe {
                CoroutineScope(Dispatchers.IO).launch {

                    val down = Inter.getDownLoad()
                    val upload = Inter.getUpLoad()
                    launch(Dispatchers.Main) {
                        mDatabind.upValueText.text = "$upload mbps"
                        mDatabind.downValueText.text = "$down mbps"
                    }

                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here too covers the case where the activity is destroyed while still
        // connected.
        speedDis?.dispose()
        speedDis = null
    }


    inner class ProxyClick {
        fun toMy() {
            startActivity(Intent(this@MainActivity, MyActivity::class.java))
        }

        fun toLine() {
            startActivity(Intent(this@MainActivity, LineActivity::class.java))
        }

        fun toConnect() {
            val lineSelectInfo = CacheUtil.getSelectLineInfo()
            // With no line chosen yet, the user is sent to pick one and no connection is
            // attempted.
            if (lineSelectInfo == null) {
                startActivity(Intent(this@MainActivity, LineActivity::class.java))
                return
            }
            // While the stored state cannot be stopped, a tap shows Connecting and starts the
            // chain with the chosen line's id; otherwise the tap stops the service.
            if(!vpnConnectState.canStop){
                vpnConnecting()
                requestMainViewModel.connectVpn("1", lineSelectInfo.id.toString())
            }else{
                stopVpn()
                mDatabind.chronTime.stop()
            }
        }
    }
}
