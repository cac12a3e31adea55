package com.free.ipidea

import android.graphics.drawable.BitmapDrawable
import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startBackend() {
        // Only evaluates backend, so its initialization happens before the activities are built.
        backend
    }

    @Test
    fun homeShowsTheStoredLineOrAsksForOne() {
        val empty = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Please select line", empty.mDatabind.lineNameText.text.toString())

        CacheUtil.setSelectLineInfo(backendLine(2))
        val chosen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Japan", chosen.mDatabind.lineNameText.text.toString())
        // The flag loads from the address that the backend's line gives.
        waitUntil { chosen.mDatabind.lineNameImg.drawable is BitmapDrawable }
    }
}
