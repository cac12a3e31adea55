/*
 * Runs the home screen of a VPN client. A Connect tap on a chosen line first asks the server for
 * connection details and then for the client config, saves both through MMKVProcessUtil, and
 * starts VirusService once the system has VPN consent. The service reports its state back through
 * VpnConnection to stateChanged, which shows the connected or disconnected look and records the
 * state that the next tap reads to choose between connecting and stopping. While connected, a
 * chronometer counts up from the connect time and a ping loop every three seconds fills in delay
 * and loss.
 */
package com.free.ipidea.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.free.ipidea.R
import com.free.ipidea.app.App
import com.free.ipidea.app.aidl.VpnConnection
import com.free.ipidea.app.base.BaseFragment
import com.free.ipidea.app.eventViewModel
import com.free.ipidea.app.ext.px2sp
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.app.util.MMKVProcessUtil
import com.free.ipidea.app.util.UdppingorICMPing
import com.free.ipidea.databinding.FragmentHomeBinding
import com.free.ipidea.service.BaseService
import com.free.ipidea.service.VirusService
import com.free.ipidea.viewmodel.request.RequestHomeModel
import com.google.gson.Gson
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState

/**
 * Implements VpnConnection.CallBack, so the connection bound in initView delivers the service's
 * state to stateChanged.
 */
class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>(), VpnConnection.CallBack {
    internal val requestMainViewModel: RequestHomeModel by viewModels()
    /**
     * Subscription of the ping loop. It is disposed on disconnect and in onDestroy, and each
     * speedDisposable call overwrites it.
     */
    var speedDis: Disposable? = null
    /**
     * Last state received by stateChanged, starting at Idle. Its canStop decides what a Connect
     * tap does, and because it is a fragment field it survives a new view, which initView redraws
     * from it.
     */
    var vpnConnectState: BaseService.State = BaseService.State.Idle
    private lateinit var requestVpnConnect: ActivityResultLauncher<Intent>
    /** numberPing counts the pings of the current connection; speedDisposable resets it. */
    var numberPing = 0 //ping 次数, 每5次计算一次丢包率
    /** Pings lost since the last loss was written; reset after every fifth ping. */
    var lossNumber = 0
    /** Set by a Connect tap; only then do the connect and config answers go on to the next step. */
    private var connectTapped = false
    /** The timer's base of the current connection, kept for a view made while connected. */
    private var connectedBase = 0L
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        // Binds to the service with this fragment as the callback. The connection field is set
        // when the fragment is created, so it is ready here.
        connection.connect(requireContext(), this)
        mDatabind.layoutToolbar.toolbar.title = "IProyal accelerator"
        val selectLineInfo = CacheUtil.getSelectLineInfo()
        Glide.with(requireContext()).load(selectLineInfo?.flag_url ?: "").centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
            .into(mDatabind.lineImageLeft)
        // With no saved line, the name asks the user to pick one.
        mDatabind.lineNameText.text = selectLineInfo?.server_name ?: "Please select line"
        requestVpnConnect =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    startVpn()
                }
            }
        // A view created while already connected gets the connected look back, and the timer
        // resumes from connectedBase without a new report or ping loop.
        if (vpnConnectState == BaseService.State.Connected) vpnConnected(shownAgain = true)
    }

    override fun createObserver() {
        super.createObserver()
        // A line picked on the line screen updates the name and flag shown here.
        eventViewModel.lineSelectEvent.observeInFragment(this) {
            mDatabind.lineNameText.text = it.lineName
            Glide.with(requireContext()).load(it.imgUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(mDatabind.lineImageLeft)
        }
        requestMainViewModel.connectSuccessData.observe(viewLifecycleOwner) {

        }
        // First step of the connect chain. A failure clears connectTapped so that later answers
        // are ignored, and it resets the screen.
        requestMainViewModel.connectData.observe(viewLifecycleOwner) {
            if (!connectTapped) return@observe
            parseState(it, {
                // Saves the answer, then asks for the client config; the observer below carries
                // the chain on from there.
                MMKVProcessUtil.putInterVPNInfo(it)
                requestMainViewModel.getClientConfig()
            }, { error ->
                connectTapped = false
                Toast.makeText(requireContext(), error.errorMsg, Toast.LENGTH_LONG).show()
                vpnDisConnected() //连接失败
            })
        }
        // The HTTP settings are saved only when the config holds them. establishVpn runs in either
        // case. A failure shows the error and resets the UI to disconnected.
        requestMainViewModel.clientConfigData.observe(viewLifecycleOwner) {
            if (!connectTapped) return@observe
            parseState(it, success = { clientConfigInfo ->
                connectTapped = false
                if (clientConfigInfo.http != null) {
                    // The jump address is stored by itself, apart from the full HTTP settings,
                    // which are stored as JSON.
                    MMKVProcessUtil.putJumpHttpAddressIp(clientConfigInfo.http.server_addr)
                    MMKVProcessUtil.putInterHttpInfo(Gson().toJson(clientConfigInfo.http))
                }
                establishVpn()
            }, { error ->
                connectTapped = false
                Toast.makeText(requireContext(), error.errorMsg, Toast.LENGTH_LONG).show()
                vpnDisConnected()
            })
        }

    }

    /**
     * VpnService.prepare returns null when consent is already given, so the service starts at
     * once. Otherwise its intent asks the user, and onActivityResult completes this step.
     */
    fun establishVpn() {
        val intent = VpnService.prepare(context)
        if (intent == null) {
            startInter()
        } else {
            startActivityForResult(intent, SETUP_VPN_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only consent starts the service; a refusal resets the UI and reports the disconnect, as a
        // stopped service would.
        if (requestCode == SETUP_VPN_CODE) {
            if (resultCode == RESULT_OK) startInter() else {
                vpnDisConnected()
                requestMainViewModel.disconnect()
            }
        }
    }

    /**
     * Only asks VirusService to start. The resulting state arrives later through stateChanged.
     */
    fun startInter() {
        VirusService.startInter(requireContext())
    }

    /**
     * Start the Vpn service
     */
    private fun startVpn() {
        activity?.startService(Intent(requireActivity(), VirusService::class.java))
    }

    /**
     * Stops the service through App and resets the screen at once, without waiting for a state
     * callback.
     */
    private fun stopVpn() {
        App.intance.stopService()
        vpnDisConnected()
        mDatabind.chronTime.stop()
    }

    fun vpnDisConnected() {
        mDatabind.smallCircleImage.setImageResource(R.drawable.disconnectsmallcircle)
        mDatabind.bigCircleImage.setImageResource(R.drawable.disconnectbigcircle)
        mDatabind.vpnStatusText.text = "Not accelerating"
        // The base becomes now, so the chronometer reads 00:00.
        mDatabind.chronTime.base = SystemClock.elapsedRealtime()
        mDatabind.chronTime.format = "%s"
        // px2sp turns the dimension's pixel size into sp, the unit the text size is set in, so the
        // timer keeps the size of that dimension.
        mDatabind.chronTime.textSize = px2sp(resources.getDimensionPixelSize(R.dimen.sp_26))
        // Ends the ping loop. Three seconds later the delay and loss readings show "--".
        speedDis?.dispose()
        GlobalScope.launch (Dispatchers.Main){
            delay(3000L)
            mDatabind.delayValue.text = "--"
            mDatabind.lossValue.text = "--"
        }

    }

    /** [shownAgain]: a new view of a running connection, whose timer goes on and nothing is reported or started again. */
    private fun vpnConnected(shownAgain: Boolean = false) {
        mDatabind.smallCircleImage.setImageResource(R.drawable.connectsmallcircle)
        mDatabind.bigCircleImage.setImageResource(R.drawable.connectbigcircle)
        mDatabind.vpnStatusText.text = "Accelerating"
        startVpnTime(shownAgain)
        if (shownAgain) return
        // Only a fresh connect reports success and starts the ping loop.
        requestMainViewModel.connectSuccessReport()
        speedDisposable()

    }

    private fun startVpnTime(goOn: Boolean) {
        // A fresh connect sets the base to now, so the timer starts at 00:00. Going on keeps the
        // saved base, so the timer shows the full time since the connect.
        if (!goOn) connectedBase = SystemClock.elapsedRealtime()
        mDatabind.chronTime.base = connectedBase
        mDatabind.chronTime.format = "%s"
        mDatabind.chronTime.textSize = px2sp(resources.getDimensionPixelSize(R.dimen.sp_26))
        mDatabind.chronTime.start()
    }

    private var handler: Handler = Handler()
    private val connection = VpnConnection(handler)
    /**
     * Only Stopped and Connected change the screen. Every state, including the others, is saved
     * afterwards in vpnConnectState.
     */
    override fun stateChanged(state: BaseService.State, msg: String?) {
        when (state) {
            BaseService.State.Stopped -> {
                vpnDisConnected()
                // Tells the server about the disconnect, as a refused consent also does.
                requestMainViewModel.disconnect()
            }

            BaseService.State.Connected -> {
                //连接成功接口
                vpnConnected()
            }

            else -> {
            }
        }
        vpnConnectState = state
    }

    /**
     * Request code that ties the consent result in onActivityResult to the request made in
     * establishVpn.
     */
    private val SETUP_VPN_CODE = 10001

    /**
     * 每3秒 ping 一次所选线路, 显示延迟和丢包率
     */
    fun speedDisposable() {
        numberPing = 0
        lossNumber = 0
        val selectLineInfo = CacheUtil.getSelectLineInfo()
        // Fallback address, used when no line is saved.
        val serverIp = selectLineInfo?.server_ip ?: "8.8.8.8"
        // Emits every 3 seconds, with the first tick after 3 seconds. life(this) ties the
        // subscription to this fragment.
        speedDis = Observable.interval(3, TimeUnit.SECONDS).life(this).subscribe {
            // The ping runs on the IO dispatcher, and the counters and views are changed only in
            // the Main block.
            CoroutineScope(Dispatchers.IO).launch {
                val result = UdppingorICMPing.udppingICMPingIp(null, serverIp)

                launch(Dispatchers.Main) {
                    numberPing++
                    if (result.lose) {
                        lossNumber++
                    } else {
                        // A delay of 600 or more is not shown, and the last shown value stays.
                        if (result.pingValue < 600) {
                            mDatabind.delayValue.text = "${result.pingValue}" //延迟
                        }
                    }

                    // Loss is written on every fifth ping as the share lost of those five, lossNumber
                    // / 5 × 100; for example, 1 lost gives 20. The other pings show 0.
                    if (numberPing % 5 == 0) {
                        val lossValue = (lossNumber / 5f) * 100
                        lossNumber = 0
                        mDatabind.lossValue.text = "${lossValue.toInt()}" //丢包率
                    } else {
                        mDatabind.lossValue.text = "0"
                    }

                }
            }
        }

    }

    /**
     * Disposes the ping loop when the fragment is destroyed, as the disconnect path also does.
     */
    override fun onDestroy() {
        super.onDestroy()
        speedDis?.dispose()
        speedDis = null
    }

    /**
     * Click handlers, bound to the layout through mDatabind.click in initView.
     */
    inner class ProxyClick {
        fun toLine() {
            nav().navigateAction(R.id.action_mainFragment_to_lineFragment)
        }

        /**
         * With no saved line, this opens the line screen instead. Otherwise the state decides: if
         * it cannot stop, the tap starts the connect chain with the line's id; if it can, the tap
         * stops the service.
         */
        fun toConnectVpn() {
            val lineInfo = CacheUtil.getSelectLineInfo()
            lineInfo ?: let {
                nav().navigateAction(R.id.action_mainFragment_to_lineFragment)
                return
            }
            if (!vpnConnectState.canStop) {
                connectTapped = true
                requestMainViewModel.connectVpn("1", "${lineInfo.id}")
            } else {
                stopVpn()
                mDatabind.chronTime.stop()

            }
        }
    }


}
