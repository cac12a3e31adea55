/*
 * Robolectric tests of the connect button on MainActivity. Each test stores a chosen line, builds
 * Home, taps connect, and follows the request, VPN consent, service start and disconnect. They
 * check the status text, the chronometer, dialogs, toasts and the requests recorded in
 * backend.calls. The computation scheduler is swapped for a TestScheduler, so timed work on it
 * runs only when a test advances ticks. Counts of recorded calls are taken before a tap and
 * compared after it, because earlier steps may already have sent the same request.
 */
package com.free.ipidea

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.free.ipidea.app.aidl.VpnConnection
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.app.util.MMKVProcessUtil
import com.free.ipidea.app.weight.UpdateDialog
import com.free.ipidea.data.model.bean.LineItem
import com.free.ipidea.service.BaseService
import com.free.ipidea.service.VirusService
import com.free.ipidea.ui.activity.LineActivity
import com.free.ipidea.ui.activity.MainActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val ticks = TestScheduler()

    @Before
    fun setUp() {
        // Only evaluates backend, so whatever its initialization does happens before any activity
        // is built.
        backend
        // Every Rx computation call in the test uses ticks. tearDown resets all plugins so later
        // tests get real schedulers.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** Home with [line] stored and its update offer shown; the clock is moved on so the connect button's double-tap guard lets a tap through. */
    private fun home(line: LineItem?): MainActivity {
        CacheUtil.setSelectLineInfo(line)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The version answer offers an update; once it is in, it no longer closes a later loading dialog.
        waitUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
        return activity
    }

    /**
     * Counts recorded requests that start with path. It holds the list's own lock because requests
     * may be recorded off the test thread.
     */
    private fun calls(path: String) = synchronized(backend.calls) { backend.calls.count { it.startsWith(path) } }

    @Test
    fun connectThenDisconnect() {
        val activity = home(LineItem(1, "United States", "US", "127.0.0.2", null, 0))
        // A baseline, since home() may already have sent disconnects; the end check asks only for
        // an increase.
        val disconnects = calls("api/vpn/disconnect")
        activity.mDatabind.connectOffOnImg.performClick()
        // The status text changes on the click itself, before any answer.
        assertEquals("Connecting", activity.mDatabind.connectStatusText.text.toString())
        // The request's loading dialog showed; a loopback answer may already have closed it.
        assertTrue(ShadowDialog.getShownDialogs().any { it is AlertDialog })

        // The consent request follows the connect answer, so this also waits for that answer.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("127.0.0.2:1080", MMKVProcessUtil.getInterVPNInfo()!!.proxyAddr)
        assertEquals("127.0.0.1:9", MMKVProcessUtil.getJumpHttpAddressIp())
        val consent = shadowOf(activity).nextStartedActivityForResult
        // Consent is given, then the started service is run, so its Connected broadcast can reach
        // the activity.
        agreeToVpn(activity, consent.intent)
        val service = runStartedService()

        waitUntil { activity.mDatabind.connectStatusText.text.toString() == "Connected" }
        // Three seconds on the test scheduler release the first speed update, which reads 0 mbps
        // both ways.
        ticks.advanceTimeBy(3, TimeUnit.SECONDS)
        waitUntil { activity.mDatabind.upValueText.text.toString() == "0 mbps" }
        assertEquals("0 mbps", activity.mDatabind.downValueText.text.toString())
        // mStarted is Chronometer's private running flag, read by reflection. It is true while
        // connected and false after the disconnect.
        assertTrue(ReflectionHelpers.getField<Boolean>(activity.mDatabind.chronTime, "mStarted"))
        waitUntil { calls("api/vpn/connect-success") > 0 }

        // One more idle second passes the double-tap guard before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.mDatabind.connectOffOnImg.performClick()
        waitUntil { calls("api/vpn/disconnect") > disconnects }
        assertEquals("Not connected", activity.mDatabind.connectStatusText.text.toString())
        assertFalse(ReflectionHelpers.getField<Boolean>(activity.mDatabind.chronTime, "mStarted"))
        // The disconnect ends with the service stopping itself, as stopVpn does.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun refusedConsentConnectsNothing() {
        val activity = home(backendLine(2))
        val disconnects = calls("api/vpn/disconnect")
        val successes = calls("api/vpn/connect-success")
        activity.mDatabind.connectOffOnImg.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Refusal is delivered as RESULT_CANCELED for the consent intent.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        waitUntil { calls("api/vpn/disconnect") > disconnects }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A refusal sends exactly one disconnect and no connect-success, starts no service and
        // leaves a state that cannot stop.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService())
        assertFalse(activity.vpnConnectState.canStop)
        assertEquals("Not connected", activity.mDatabind.connectStatusText.text.toString())
        assertEquals(successes, calls("api/vpn/connect-success"))
        assertEquals(disconnects + 1, calls("api/vpn/disconnect"))
    }

    @Test
    fun failedClientConfigShowsItsMessage() {
        val activity = home(backendLine(2))
        // Inside withoutClientConfig the tap ends in the "No client config" toast, with no consent
        // request and no status change.
        withoutClientConfig {
            activity.mDatabind.connectOffOnImg.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "No client config" }
        }
        assertEquals("Not connected", activity.mDatabind.connectStatusText.text.toString())
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    @Test
    fun connectWithoutLineOpensLines() {
        // With no stored line, the tap opens LineActivity instead of connecting.
        val activity = home(null)
        activity.mDatabind.connectOffOnImg.performClick()
        assertEquals(LineActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun refusedConnectShowsTheBackendMessage() {
        val activity = home(LineItem(99, "Gone", "XX", "127.0.0.9", null, 0))
        activity.mDatabind.connectOffOnImg.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Line not found" }
        assertEquals("Not connected", activity.mDatabind.connectStatusText.text.toString())
    }

    @Test
    fun serviceWithNothingStoredReportsStopped() {
        val states = mutableListOf<BaseService.State>()
        // The listener is connected before the service starts so that the first broadcast is not
        // missed.
        VpnConnection(Handler(Looper.getMainLooper())).connect(RuntimeEnvironment.getApplication(), object : VpnConnection.CallBack {
            override fun stateChanged(state: BaseService.State, msg: String?) {
                states += state
            }
        })
        // Started with an empty intent, the service is expected to report Connecting then Stopped
        // and call stopSelf.
        val service = Robolectric.buildService(VirusService::class.java, Intent()).create().startCommand(0, 1)
        waitUntil { states.lastOrNull() == BaseService.State.Stopped }
        assertEquals(listOf(BaseService.State.Connecting, BaseService.State.Stopped), states)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }
}
