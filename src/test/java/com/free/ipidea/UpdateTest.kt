package com.free.ipidea

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.free.ipidea.app.weight.UpdateDialog
import com.free.ipidea.ui.activity.MainActivity
import com.free.ipidea.viewmodel.request.RequestHomeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    private val update get() = backend.data.getAsJsonObject("update")

    @Before
    fun startBackend() {
        backend
    }

    /** Opens Home and waits until the version answer has reached it. */
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = ViewModelProvider(main)[RequestHomeModel::class.java]
        waitUntil { model.updateData.value?.javaClass?.simpleName == "Success" }
        return main
    }

    private fun dialog() = (ShadowDialog.getLatestDialog() as UpdateDialog).also { assertTrue(it.isShowing) }

    @Test
    fun newerVersionOffersUpdateToTheStoreOrLater() {
        val main = home()
        val d = dialog()
        assertEquals(update["update_msg"].asString, d.findViewById<TextView>(R.id.update_text).text.toString())
        d.findViewById<View>(R.id.update_now_text).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + update["app_package_name"].asString, store.dataString)

        home()
        val later = dialog()
        assertEquals(View.VISIBLE, later.findViewById<View>(R.id.update_late_text).visibility)
        later.findViewById<View>(R.id.update_late_text).performClick()
        assertFalse(later.isShowing)
    }

    @Test
    fun forcedUpdateHidesLaterAndSameVersionOffersNothing() {
        try {
            update.addProperty("update_type", 1)
            home()
            assertEquals(View.GONE, dialog().findViewById<View>(R.id.update_late_text).visibility)
        } finally {
            update.addProperty("update_type", 0)
        }
        val shown = ShadowDialog.getShownDialogs().size
        try {
            update.addProperty("version", "1.0.0")
            home()
            assertEquals(shown, ShadowDialog.getShownDialogs().size)
            // Compared part by part: 1.1 is newer than the installed 1.0.0.
            update.addProperty("version", "1.1")
            home()
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        } finally {
            update.addProperty("version", "1.0.1")
        }
    }
}
