package com.free.ipidea

import android.content.Intent
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.free.ipidea.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun showsTheTitleAndLoadsTheUrl() {
        val url = "http://127.0.0.1:9/help/1.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("web_title", "How do I connect?").putExtra("web_url", url)
        val a = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("How do I connect?", a.findViewById<TextView>(R.id.tv_titleText).text.toString())
        val web = a.findViewById<LinearLayout>(R.id.webcontent).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }
}
