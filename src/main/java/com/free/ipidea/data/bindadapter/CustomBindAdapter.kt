/*
 * Provides a data-binding attribute that attaches a click listener which drops rapid repeat
 * clicks.
 */
package com.free.ipidea.data.bindadapter

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter

object CustomBindAdapter {

  /**
   * 点击监听，忽略距上次点击 500 毫秒内的重复点击
   */
  @JvmStatic
  @BindingAdapter("noRepeatClick")
  fun View.setOnClick(clickListener: (() -> Unit)) {
    val mHits = LongArray(2)
    setOnClickListener {
      System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
      mHits[mHits.size - 1] = SystemClock.uptimeMillis()
      // mHits[0] is the previous click, whether it fired or not. For example, clicks at 1000, 1300
      // and 1900 ms fire, are skipped, then fire, so a skipped click still restarts the wait.
      if (mHits[0] < SystemClock.uptimeMillis() - 500) {
        clickListener()
      }
    }
  }

}
