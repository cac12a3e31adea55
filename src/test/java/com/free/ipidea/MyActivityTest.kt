/*
 * A Robolectric test of the My screen's links. Help shows the backend's FAQ list, and each row
 * opens WebActivity with that entry's title and URL. About shows version 1.0.0. The privacy and
 * terms links on both About and My open WebActivity titled with their string resources.
 */
package com.free.ipidea

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import com.free.ipidea.ui.activity.AboutActivity
import com.free.ipidea.ui.activity.HelpActivity
import com.free.ipidea.ui.activity.MyActivity
import com.free.ipidea.ui.activity.WebActivity
import com.free.ipidea.ui.adapter.ContactAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Activity

@RunWith(RobolectricTestRunner::class)
class MyActivityTest {

    @Before
    fun startBackend() {
        // Only evaluates backend, so the FAQ request can be answered.
        backend
    }

    /** Taps [view] and returns the screen it asked for. */
    private fun tap(from: Activity, view: View): Intent {
        view.performClick()
        // nextStartedActivity removes the intent from the queue, so each tap's intent is read
        // exactly once.
        return shadowOf(from).nextStartedActivity
    }

    private fun assertWeb(intent: Intent, title: Int, from: Activity) {
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        // Checks only the target class and the web_title extra, not the address.
        assertEquals(from.getString(title), intent.getStringExtra("web_title"))
    }

    @Test
    fun helpAboutAndLegalLinksOpenTheirPages() {
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        val toHelp = tap(my, my.mDatabind.storeText)
        assertEquals(HelpActivity::class.java.name, toHelp.component?.className)
        val help = Robolectric.buildActivity(HelpActivity::class.java, toHelp).setup().get()
        val list = help.mDatabind.helpRecycler
        waitUntil { list.adapter!!.itemCount == 2 }
        // The expected entries come from backend.data's faq array, and the list must match its
        // titles in order.
        val faq = backend.data.getAsJsonArray("faq").map { it.asJsonObject }
        assertEquals(faq.map { it["title"].asString }, (list.adapter as ContactAdapter).data.map { it.title })
        // Laying the list out makes row 1 bound, so it can be found and tapped.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(faq[1]["title"].asString, row.findViewById<TextView>(R.id.contact_title).text.toString())
        val page = tap(help, row)
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertEquals(faq[1]["title"].asString, page.getStringExtra("web_title"))
        assertEquals(faq[1]["url"].asString, page.getStringExtra("web_url"))

        val toAbout = tap(my, my.mDatabind.aboutText)
        val about = Robolectric.buildActivity(AboutActivity::class.java, toAbout).setup().get()
        // The About screen is built from the intent My started, and its version text reads 1.0.0.
        assertEquals("1.0.0", about.mDatabind.versionText.text.toString())
        assertWeb(tap(about, about.mDatabind.pricyText), R.string.privacypolicy, about)
        assertWeb(tap(about, about.mDatabind.serviceText), R.string.termsofservice, about)

        assertWeb(tap(my, my.mDatabind.pricyText), R.string.privacypolicy, my)
        assertWeb(tap(my, my.mDatabind.serviceText), R.string.termsofservice, my)
    }
}
