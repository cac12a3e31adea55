package com.free.ipidea

import com.free.ipidea.app.util.CacheUtil
import com.free.ipidea.data.model.bean.LineItem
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
        backend
    }

    @Test
    fun homeShowsTheStoredLineOrAsksForOne() {
        val empty = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Please select line", empty.mDatabind.lineNameText.text.toString())

        CacheUtil.setSelectLineInfo(LineItem(2, "Japan", "JP", "127.0.0.3", null, 0))
        val chosen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Japan", chosen.mDatabind.lineNameText.text.toString())
    }
}
