/*
 * Robolectric tests of the activity form of the line list. LineActivity loads three lines from
 * backend, pings each, shows name, ping and a bar icon, filters by search text and reloads on
 * pull. pick() opens the list from Home and taps a row before its pings return; the pick is
 * stored, LineActivity finishes and Home shows the name. Picked lines come back as recent rows,
 * which are pinged again when shown.
 */
package com.free.ipidea

import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.ui.activity.LineActivity
import com.free.ipidea.ui.activity.MainActivity
import com.free.ipidea.ui.adapter.LineAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LineActivityTest {

    @Before
    fun startBackend() {
        // Only evaluates backend, so whatever its initialization does happens before any activity
        // is built.
        backend
    }

    private fun adapter(r: RecyclerView) = r.adapter as LineAdapter

    /** Lays the list out and returns row [i]'s view. */
    private fun row(r: RecyclerView, i: Int): View {
        // An explicit measure and layout at 1080×1920 makes the list bind its rows, so the holder
        // lookup for row i finds one.
        r.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY))
        r.layout(0, 0, 1080, 1920)
        return r.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun text(r: RecyclerView, i: Int) = row(r, i).run {
        findViewById<TextView>(R.id.city_name).text.toString() + " " + findViewById<TextView>(R.id.city_ping).text
    }

    /**
     * The drawable resource the row's ping image was created from.
     */
    private fun bars(r: RecyclerView, i: Int) =
        shadowOf(row(r, i).findViewById<ImageView>(R.id.ping_img).drawable).createdFromResId

    @Test
    fun rowsShowTheirPingFilterAndReloadOnPull() {
        val a = Robolectric.buildActivity(LineActivity::class.java).setup().get()
        val list = a.mDatabind.lineRecycler
        // pingValue 0 means not pinged yet, so this waits for every row to have a result.
        waitUntil { adapter(list).data.size == 3 && adapter(list).data.all { it.pingValue != 0 } }
        val ping = adapter(list).data[0].pingValue
        assertTrue(ping > 0)
        assertEquals("United States ${ping}ms", text(list, 0))
        // A reachable first row shows ping4, and the unreachable row at -1ms shows ping1.
        assertEquals(R.drawable.ping4, bars(list, 0))
        assertEquals("Unreachable -1ms", text(list, 2))
        assertEquals(R.drawable.ping1, bars(list, 2))

        // Filtering is applied on setText itself, so no wait is needed.
        a.mDatabind.lineSearchEdit.setText("Jap")
        assertEquals(listOf("Japan"), adapter(list).data.map { it.server_name })
        a.mDatabind.lineSearchEdit.setText("")
        assertEquals(3, adapter(list).itemCount)

        val loads = backend.calls.count { it.startsWith("api/line/list") }
        val old = adapter(list).data
        val refresh = a.mDatabind.lineRefresh
        // Refreshing is set first, as a real pull would do. The listener is then taken from
        // SwipeRefreshLayout's private mListener and called directly.
        refresh.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload is recognized by a new list object with three items and exactly one more
        // line-list request.
        waitUntil { adapter(list).data !== old && adapter(list).itemCount == 3 }
        assertEquals(loads + 1, backend.calls.count { it.startsWith("api/line/list") })
        assertTrue(!refresh.isRefreshing)
    }

    /**
     * Opens the line screen from Home's line row and taps row [i] as soon as the list shows, before
     * its pings are back (the stand-in answers under a lock on its data, held here to make the list late).
     */
    private fun pick(home: MainActivity, i: Int, name: String) {
        home.mDatabind.lineLayout.performClick()
        val intent = shadowOf(home).nextStartedActivity
        // The activity is built while holding backend.data's lock, so its requests cannot be
        // answered until setup returns.
        val a = synchronized(backend.data) { Robolectric.buildActivity(LineActivity::class.java, intent).setup().get() }
        val list = a.mDatabind.lineRecycler
        val main = shadowOf(android.os.Looper.getMainLooper())
        // Runs main-looper tasks one at a time, sleeping 5 ms when idle, until three rows exist;
        // pings are not awaited.
        while (adapter(list).itemCount < 3) if (main.isIdle) Thread.sleep(5) else main.runOneTask()
        row(list, i).performClick()
        assertTrue(a.isFinishing)
        assertEquals(name, CacheUtil.getSelectLineInfo()?.server_name)
        assertEquals(name, home.mDatabind.lineNameText.text.toString())
    }

    @Test
    fun picksReachHomeAndShowAsRecentRowsWithFreshPing() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        pick(home, 1, "Japan")
        pick(home, 2, "Unreachable")
        // The picked lines were saved before their pings returned, so both keep pingValue 0.
        assertEquals(listOf(0, 0), CacheUtil.getLines().map { it.pingValue })

        val a = Robolectric.buildActivity(LineActivity::class.java).setup().get()
        // With recent lines stored, the recent header is visible.
        assertEquals(View.VISIBLE, a.mDatabind.fastText.visibility)
        val recent = a.mDatabind.recentRecycler
        // Recent rows keep the order of picking, Japan (2) then Unreachable (3), and are pinged
        // afresh below.
        assertEquals(listOf(2, 3), adapter(recent).data.map { it.id })
        waitUntil { adapter(recent).data.all { it.pingValue != 0 } }
        val ping = adapter(recent).data[0].pingValue
        assertTrue(ping > 0)
        assertEquals("Japan ${ping}ms", text(recent, 0))
        assertEquals("Unreachable -1ms", text(recent, 1))
    }
}
