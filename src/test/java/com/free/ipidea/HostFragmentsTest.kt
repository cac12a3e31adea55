/*
 * Robolectric tests of HostActivity, whose NavHostFragment shows a fragment that nests Home and
 * Profile as child fragments. Helpers reach fragments through the nav host and wait for a
 * destination to be resumed. They count only the requests made since setUp by dropping the calls
 * recorded before it. connect() drives one full consent-and-service connect and checks that
 * consent, client config and connect-success each happen once. The tests then cover Lines round
 * trips, disconnect and reconnect, delay and loss readings, line search and picking, and the
 * Profile and About web links. The computation scheduler is replaced by ticks, so pings run only
 * when a test advances it.
 */
package com.free.ipidea

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.ui.activity.HostActivity
import com.free.ipidea.ui.fragment.AboutFragment
import com.free.ipidea.ui.fragment.HomeFragment
import com.free.ipidea.ui.fragment.LineFragment
import com.free.ipidea.ui.fragment.ProfileFragment
import com.free.ipidea.ui.fragment.WebViewFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HostFragmentsTest {
    private val ticks = TestScheduler()
    private lateinit var activity: HostActivity
    /**
     * Size of backend.calls at setUp; newCalls drops that many so every count covers this test
     * alone.
     */
    private var callsBefore = 0

    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    /**
     * The fragment the NavHostFragment currently shows; Home and Profile live inside it.
     */
    private val shown: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment
    /**
     * Looks up a fragment nested in the shown one. The cast is unchecked, so a wrong type fails
     * only where the result is used.
     */
    private fun <T : Fragment> child(id: Int): T =
        @Suppress("UNCHECKED_CAST") (shown!!.childFragmentManager.findFragmentById(id) as T)
    private fun home() = child<HomeFragment>(R.id.home_fragment)
    private fun profile() = child<ProfileFragment>(R.id.profile_fragment)
    /**
     * Returns a copy taken under the list's lock, so later recording does not change it.
     */
    private fun newCalls() = synchronized(backend.calls) { backend.calls.drop(callsBefore) }

    @Before
    fun setUp() {
        callsBefore = backend.calls.size
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun launch() {
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    /** Waits until [dest] is shown and resumed. */
    private fun arriveAt(dest: Int) = waitUntil {
        // The destination id can change before its fragment is resumed, so both conditions are
        // awaited.
        navHost.navController.currentDestination?.id == dest && shown?.isResumed == true
    }

    /** Connect ignores taps within 500 ms of the previous one (or of clock start, 100 ms here). */
    private fun pastTapGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Taps Home's line row and waits for Lines. */
    private fun openLines(): LineFragment {
        home().mDatabind.lineSelectLayout.performClick()
        arriveAt(R.id.lineFragment)
        return shown as LineFragment
    }

    /** Opens Lines from Home and goes back without picking. */
    private fun linesAndBack() {
        openLines()
        // Back goes through the dispatcher, as a system back press would.
        activity.onBackPressedDispatcher.onBackPressed()
        arriveAt(R.id.mainFragment)
    }

    /** The rows Lines shows, by city name. */
    private fun lineRows(): Map<String, View> = (shown as LineFragment).mDatabind.lineRecycler.let { recycler ->
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.city_name).text.toString() }
    }

    /**
     * The trailing space keeps longer paths that share the prefix out of the count.
     */
    private fun configs() = newCalls().count { it.startsWith("api/client/config ") }

    /** Runs the main looper for half a second, so that answers to requests sent twice would arrive. */
    private fun settle() = (System.currentTimeMillis() + 500).let { until -> waitUntil { System.currentTimeMillis() >= until } }

    /**
     * Stores stand-in line [id], opens Lines and goes back first when [viaLines], taps Connect once,
     * gives VPN consent and runs the service it starts; consent, client config and the connect-success
     * report each happen once.
     */
    private fun connect(id: Int, viaLines: Boolean = false): HomeFragment {
        CacheUtil.setSelectLineInfo(backendLine(id))
        launch()
        if (viaLines) linesAndBack()
        pastTapGuard()
        home().mDatabind.connectLayout.performClick()
        // The consent request shows that the connect answer arrived; settle then lets any
        // duplicate requests land before counting.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        settle()
        // The request body carries the line id as a JSON string, e.g. "id":"2".
        assertTrue(newCalls().any { it.startsWith("api/vpn/connect ") && it.contains("\"id\":\"$id\"") })
        assertEquals(1, configs())
        val consent = shadowOf(activity).nextStartedActivityForResult.intent
        // The queue is empty after taking one, so a second consent request would fail here.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        // filterEquals compares action, data, type, class and categories, not extras, against what
        // VpnService.prepare returns.
        assertTrue(consent.filterEquals(VpnService.prepare(activity)))
        agreeToVpn(activity, consent)
        runStartedService()
        waitUntil { home().mDatabind.vpnStatusText.text.toString() == "Accelerating" }
        settle()
        // Exactly one connect-success report after the service says Connected.
        assertEquals(1, newCalls().count { it.startsWith("api/vpn/connect-success ") })
        return home()
    }

    @Test
    fun afterLinesAndBackOneTapConnectsOnce() {
        connect(2, viaLines = true)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Lines and back while connected: Home shows the connection and asks nothing again.
        linesAndBack()
        settle()
        assertEquals("Accelerating", home().mDatabind.vpnStatusText.text.toString())
        assertEquals(1, configs())
        assertNull(app.peekNextStartedService())

        pastTapGuard()
        home().mDatabind.connectLayout.performClick()
        // A tap while connected disconnects, sending an empty JSON body.
        waitUntil { newCalls().contains("api/vpn/disconnect {}") }
        // Another line picked after the disconnect: nothing connects before the tap, the tap connects it.
        openLines()
        waitUntil { "United States" in lineRows() }
        lineRows().getValue("United States").performClick()
        arriveAt(R.id.mainFragment)
        settle()
        // Picking a line neither requests config nor starts a service; only the tap below does.
        assertEquals(1, configs())
        assertNull(app.peekNextStartedService())
        assertEquals("Not accelerating", home().mDatabind.vpnStatusText.text.toString())
        pastTapGuard()
        home().mDatabind.connectLayout.performClick()
        waitUntil { app.peekNextStartedService() != null }
        // The tap brings the second config of the test and one connect request for id 1, the
        // United States line.
        assertEquals(2, configs())
        assertEquals(1, newCalls().count { it.startsWith("api/vpn/connect {") && it.contains("\"id\":\"1\"") })
    }

    @Test
    fun connectShowsDelayAndSecondTapStops() {
        val home = connect(1)
        // Three seconds on ticks trigger the first ping.
        ticks.advanceTimeBy(3, SECONDS)
        waitUntil { home.mDatabind.delayValue.text.toString() != "--" }
        // The delay is a whole number of milliseconds in 0..599, and loss is 0.
        assertTrue(home.mDatabind.delayValue.text.toString().toInt() in 0..599)
        assertEquals("0", home.mDatabind.lossValue.text.toString())

        pastTapGuard()
        home.mDatabind.connectLayout.performClick()
        // The status flips on the click itself, before the disconnect answer.
        assertEquals("Not accelerating", home.mDatabind.vpnStatusText.text.toString())
        waitUntil { newCalls().contains("api/vpn/disconnect {}") }
        // Three seconds after the disconnect, the delay shows "--" again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("--", home.mDatabind.delayValue.text.toString())
    }

    @Test
    fun unreachableLineShowsFullLossAfterFivePings() {
        // A ping on line 1 first, then line 3 connected without consent asked again: its loss counts its own pings.
        val home = connect(1)
        ticks.advanceTimeBy(3, SECONDS)
        waitUntil { home.mDatabind.lossValue.text.toString() == "0" }
        pastTapGuard()
        home.mDatabind.connectLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        CacheUtil.setSelectLineInfo(backendLine(3))
        // No pastTapGuard is needed here, because the 3-second idle above already passed the
        // guard.
        home.mDatabind.connectLayout.performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null }
        runStartedService()
        waitUntil { home.mDatabind.vpnStatusText.text.toString() == "Accelerating" }
        val losses = mutableListOf<String>()
        home.mDatabind.lossValue.doAfterTextChanged { losses += it.toString() }
        // Five 3-second steps, one ping each.
        repeat(5) { ticks.advanceTimeBy(3, SECONDS) }
        // Pings 1-4 show 0; the fifth writes the loss of all five.
        waitUntil { losses.size == 5 }
        // All five pings were lost, so the loss is 5/5 = 100; no answer means the delay stays
        // "--".
        assertEquals(listOf("0", "0", "0", "0", "100"), losses)
        assertEquals("--", home.mDatabind.delayValue.text.toString())
    }

    @Test
    fun failedConfigOrRefusedConsentStartsNothing() {
        CacheUtil.setSelectLineInfo(backendLine(2))
        launch()
        pastTapGuard()
        // The first tap fails for lack of config. The second gets a consent request, which is
        // cancelled.
        withoutClientConfig {
            home().mDatabind.connectLayout.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "No client config" }
        }
        pastTapGuard()
        home().mDatabind.connectLayout.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The refusal ends in a disconnect, with no service started and Home not accelerating.
        waitUntil { newCalls().contains("api/vpn/disconnect {}") }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService())
        assertEquals("Not accelerating", home().mDatabind.vpnStatusText.text.toString())
    }

    @Test
    fun linesArePingedFilteredAndPicked() {
        launch()
        val lines = openLines()
        fun rows(): Map<String, String> = lineRows().mapValues { it.value.findViewById<TextView>(R.id.city_ping).text.toString() }
        // "0ms" marks a row not yet pinged, so this waits until all three rows have a result.
        waitUntil { rows().size == 3 && rows().values.none { it == "0ms" } }
        val pings = rows()
        assertEquals(setOf("United States", "Japan", "Unreachable"), pings.keys)
        assertTrue(pings["Japan"]!!.removeSuffix("ms").toInt() > 0)
        // An unreachable line shows -1ms.
        assertEquals("-1ms", pings["Unreachable"])

        // "Jap" leaves only Japan; clearing the text brings all three rows back.
        lines.mDatabind.lineSearchEdit.setText("Jap")
        waitUntil { rows().keys == setOf("Japan") }
        lines.mDatabind.lineSearchEdit.setText("")
        waitUntil { rows().size == 3 }

        lineRows().getValue("Japan").performClick()
        // The pick is stored before navigation returns to Home.
        assertEquals(2, CacheUtil.getSelectLineInfo()?.id)
        arriveAt(R.id.mainFragment)
        waitUntil { home().mDatabind.lineNameText.text.toString() == "Japan" }
    }

    /** Taps [link], checks the web screen's title and loaded address, then goes back. */
    private fun opensWeb(link: () -> TextView, title: Int, url: String) {
        // Remembers the starting destination so the test can return to it afterwards.
        val from = navHost.navController.currentDestination!!.id
        link().performClick()
        arriveAt(R.id.webViewFragment)
        val web = shown as WebViewFragment
        assertEquals(activity.getString(title), web.requireView().findViewById<TextView>(R.id.tv_titleText).text.toString())
        // The WebView is the first child of webcontent, and its shadow keeps the last loaded URL.
        assertEquals(url, shadowOf(web.mDatabind.webcontent.getChildAt(0) as WebView).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        arriveAt(from)
    }

    @Test
    fun profileLinksShareAndAbout() {
        launch()
        // Profile and About link to the same two pages under this base.
        val base = "https://api.provider.example/static/app/"
        opensWeb({ profile().mDatabind.privacyText }, R.string.privacypolicy, base + "p.html")
        opensWeb({ profile().mDatabind.serviceText }, R.string.termsofservice, base + "u.html")

        profile().mDatabind.shareText.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the share intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=com.example.sampleproxy"))

        profile().mDatabind.aboutText.performClick()
        arriveAt(R.id.aboutFragment)
        // A lambda, because opensWeb navigates away and back, so the shown AboutFragment is looked
        // up again on each call.
        val about = { (shown as AboutFragment).mDatabind }
        opensWeb({ about().privacyText }, R.string.privacypolicy, base + "p.html")
        opensWeb({ about().serviceText }, R.string.termsofservice, base + "u.html")
    }
}
