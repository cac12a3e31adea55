/*
 * A VpnService that, on each start command, broadcasts Connecting, reads the stored connect
 * answer, builds a tunnel interface from it and starts the Inter core with a socket path, the
 * answer's proxy address and four callback objects. It then reports Connected, or reports Stopped
 * with a message and stops itself if the answer or the interface is missing. A receiver registered
 * in onCreate for ACTION_STOP runs stopVpn, which stops both cores, closes the kept descriptor,
 * reports Stopped and stops the service. Each state goes out as an ACTION_STATE broadcast with the
 * state's name and an optional message. onDestroy unregisters the receiver.
 */
package com.free.ipidea.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import com.free.ipidea.R
import com.free.ipidea.app.aidl.VpnConnection
import com.free.ipidea.app.util.MMKVProcessUtil
import com.free.ipidea.data.model.bean.ConnectResponse
import inter.IDomainCall
import inter.IDomainRoute
import inter.IIpCall
import inter.IProtected
import inter.Inter
import java.io.File
import java.net.InetAddress

/**
 * The VPN: builds the interface from the stored connect answer, runs the Go core through it and
 * reports each state to the screens until App.stopService() stops it.
 */
class VirusService : VpnService() {

    /**
     * Set once the interface is built and read by stopVpn; it is null before a connect and after a
     * stop, so a second stop skips the close.
     */
    private var tunInterface: ParcelFileDescriptor? = null

    /**
     * Any intent delivered here stops the VPN; its contents are not read.
     */
    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stopVpn()
    }

    override fun onCreate() {
        super.onCreate()
        // Registered for the service's whole life and paired with unregisterReceiver in onDestroy.
        VpnConnection.registerInApp(this, stopReceiver, ACTION_STOP)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Connecting goes out before any check, so a listener sees Connecting then Stopped when
        // nothing is stored.
        report(BaseService.State.Connecting)
        val info = MMKVProcessUtil.getInterVPNInfo()
        // establish runs only when an answer is stored, so a null here means either no answer or a
        // null from Builder.establish().
        val tun = info?.let { establish(it) }
        if (info == null || tun == null) {
            // The message tells the two failures apart.
            report(BaseService.State.Stopped, if (info == null) "No line connected" else "VPN interface not built")
            stopSelf()
            // Not sticky, so the system does not restart a service that had nothing to connect.
            return START_NOT_STICKY
        }
        tunInterface = tun
        Inter.startTun(File(filesDir, "sock_path").absolutePath, info.proxyAddr, protector, ipCall, domainCall, domainRoute)
        // The jump core starts only when the stored HTTP info is non-empty, but stopVpn stops it
        // either way.
        if (MMKVProcessUtil.getInterHttpInfo().isNotEmpty()) {
            Inter.startJumpAndroid(File(filesDir, "jump_path").absolutePath, 0)
        }
        report(BaseService.State.Connected)
        return START_STICKY
    }

    /** Routes are the whitelist's comma-separated CIDRs; DNS is the answer's dnsV4. */
    private fun establish(info: ConnectResponse): ParcelFileDescriptor? {
        val builder = Builder().setSession(getString(R.string.app_name))
            .addAddress(InetAddress.getByName(TUN_ADDRESS), 30)
            .addDnsServer(InetAddress.getByName(info.dnsV4))
        info.whitelist.split(",").filter { it.isNotBlank() }.forEach {
            val (address, prefix) = it.trim().split("/")
            builder.addRoute(InetAddress.getByName(address), prefix.toInt())
        }
        // Builder.establish() returns null when the app has no VPN consent.
        return builder.establish()
    }

    /**
     * The cores are stopped first, then the descriptor is closed, and Stopped is reported last
     * before stopSelf.
     */
    private fun stopVpn() {
        Inter.stopTun()
        Inter.stopJumpAndroid()
        tunInterface?.close()
        tunInterface = null
        report(BaseService.State.Stopped)
        stopSelf()
    }

    /**
     * setPackage limits the broadcast to this app's receivers. msg is null unless a failure passes
     * one.
     */
    private fun report(state: BaseService.State, msg: String? = null) {
        sendBroadcast(
            Intent(VpnConnection.ACTION_STATE).setPackage(packageName)
                .putExtra(VpnConnection.EXTRA_STATE, state.name)
                .putExtra(VpnConnection.EXTRA_MSG, msg)
        )
    }

    override fun onDestroy() {
        unregisterReceiver(stopReceiver)
        super.onDestroy()
    }

    /** Keeps the core's own sockets out of the tunnel. */
    private val protector = object : IProtected {
        // Converts the core's Long descriptor to Int for VpnService.protect and returns its
        // result.
        override fun protect(fd: Long) = this@VirusService.protect(fd.toInt())
    }

    /**
     * This and the two callbacks below only log what the core passes them.
     */
    private val ipCall = object : IIpCall {
        override fun ipCallFunc(a_function: Byte, a_ip: String) {
            Log.d(TAG, "ip $a_function $a_ip")
        }
    }

    private val domainCall = object : IDomainCall {
        override fun domCallFunc(a_domain: String) {
            Log.d(TAG, "domain $a_domain")
        }
    }

    private val domainRoute = object : IDomainRoute {
        override fun domRouteCall(a_domain: String) {
            Log.d(TAG, "route $a_domain")
        }
    }

    companion object {
        const val ACTION_STOP = "com.free.ipidea.STOP_VPN"
        private const val TAG = "VirusService"
        private const val TUN_ADDRESS = "172.19.0.1"

        /**
         * Sends a plain intent, because onStartCommand takes everything from storage.
         */
        fun startInter(context: Context) {
            context.startService(Intent(context, VirusService::class.java))
        }
    }
}
