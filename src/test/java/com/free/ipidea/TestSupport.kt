package com.free.ipidea

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.Backend
import com.free.ipidea.app.network.ApiService
import com.free.ipidea.data.model.bean.LineItem
import com.free.ipidea.service.VirusService
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService

/** One backend stand-in for the whole run, with the app's backend setting pointed at it. */
val backend: Backend by lazy {
    Backend.start().also { System.setProperty(ApiService.URL_SETTING, it.baseUrl()) }
}

/** Line [id] as the backend stand-in answers it. */
fun backendLine(id: Int): LineItem = backend.lines().map { Gson().fromJson(it, LineItem::class.java) }.first { it.id == id }

/** Runs [block] while the backend stand-in has no client config, so that request fails; then puts it back. */
fun withoutClientConfig(block: () -> Unit) {
    val config = backend.data.remove("config")
    try {
        block()
    } finally {
        backend.data.add("config", config)
    }
}

/** Runs the main looper until [condition] holds, while background work (HTTP, ping) goes on. */
fun waitUntil(timeoutMs: Long = 8000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/** Agrees on [activity]'s VPN consent screen [consent]; as on a phone, VpnService.prepare then asks nothing more. */
fun agreeToVpn(activity: Activity, consent: Intent) {
    ShadowVpnService.setPrepareResult(null)
    shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null)
}

/** Runs the service the app last asked to start, which must be VirusService, as the system would. */
fun runStartedService(): ServiceController<VirusService> {
    val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    assertEquals(VirusService::class.java.name, start.component?.className)
    return Robolectric.buildService(VirusService::class.java, start).create().startCommand(0, 1)
}
