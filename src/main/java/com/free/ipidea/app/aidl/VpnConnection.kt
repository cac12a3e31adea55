package com.free.ipidea.app.aidl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import com.free.ipidea.service.BaseService

/** Delivers each state change that VirusService broadcasts within the app to a screen, on its handler. */
class VpnConnection(private val handler: Handler) {
    private var connected = false

    interface CallBack {
        fun stateChanged(state: BaseService.State, msg: String?)
    }

    /** Registers once: a later call on the same connection (a screen's view made again) adds nothing. */
    fun connect(context: Context, callBack: CallBack) {
        // Without this flag, each call would add another receiver, and each state change would
        // reach the callback once per receiver.
        if (connected) return
        connected = true
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // EXTRA_STATE must hold the name of a BaseService.State; a missing or unknown name
                // throws here.
                val state = BaseService.State.valueOf(intent.getStringExtra(EXTRA_STATE)!!)
                val msg = intent.getStringExtra(EXTRA_MSG)
                // The callback is posted so that it runs on the handler's thread, not on the
                // thread the receiver runs on.
                handler.post { callBack.stateChanged(state, msg) }
            }
        }
        registerInApp(context, receiver, ACTION_STATE)
    }

    companion object {
        const val ACTION_STATE = "com.free.ipidea.VPN_STATE"
        const val EXTRA_STATE = "state"
        const val EXTRA_MSG = "msg"

        /** Registers [receiver] for the broadcasts of [action] that the app itself sends. */
        fun registerInApp(context: Context, receiver: BroadcastReceiver, action: String) {
            // From Android 13 a receiver registered at runtime can be marked not exported, which
            // keeps broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, IntentFilter(action))
            }
        }
    }
}
