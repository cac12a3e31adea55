package com.free.ipidea

import android.view.View
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.app.weight.ProtocolDialog
import com.free.ipidea.ui.activity.MainActivity
import com.free.ipidea.ui.activity.SplashActivity
import com.free.ipidea.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launchWithDialog(): Pair<SplashActivity, ProtocolDialog> {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as ProtocolDialog
        assertTrue(dialog.isShowing)
        return activity to dialog
    }

    @Test
    fun firstLaunchAgreeStoresConsentAndOpensHome() {
        val (activity, dialog) = launchWithDialog()
        dialog.findViewById<View>(R.id.agree_text).performClick()
        assertTrue(CacheUtil.getAgreeProtocol())
        assertFalse(dialog.isShowing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelClosesWithoutStoringAndLinksOpenTheirPages() {
        val (activity, dialog) = launchWithDialog()
        dialog.findViewById<View>(R.id.pri_text).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, privacy.component?.className)
        assertEquals(activity.getString(R.string.privacypolicy), privacy.getStringExtra("web_title"))
        dialog.findViewById<View>(R.id.user_text).performClick()
        assertEquals(activity.getString(R.string.termsofservice), shadowOf(activity).nextStartedActivity.getStringExtra("web_title"))

        dialog.findViewById<View>(R.id.cancel_text).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(CacheUtil.getAgreeProtocol())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun laterLaunchSkipsDialogAndOpensHomeAfterThePause() {
        CacheUtil.setAgreeProtocol(true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        val start = System.currentTimeMillis()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(System.currentTimeMillis() - start >= 1900)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
