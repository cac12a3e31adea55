/*
 * Reads the theme color from default shared preferences, wraps it in a single-state
 * ColorStateList, and checks whether a VPN network is connected.
 */
package com.free.ipidea.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.free.ipidea.R

object SettingUtil {

    /**
     * Get the chosen color, or the default
     *
     * @return The color
     */
    fun getColor(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.ffe53839)
        var col = prefs.getInt("color", defaultColor)
        // A stored color that is not fully opaque falls back to the default; for example
        // 0x80FF0000 has alpha 128, while 0 is kept as is.
        if (col != 0 && Color.alpha(col) != 255) col = defaultColor
        return col
    }

    /**
     * Create a [ColorStateList] with the [getColor]
     *
     * @return The color state list
     */
    fun getOneColorStateList(context: Context): ColorStateList {
        val col = intArrayOf(getColor(context))
        // One empty state set matches every state, so the list yields the same color everywhere.
        val sta = arrayOf(IntArray(0))
        return ColorStateList(sta, col)
    }

    fun checkVPN(connMgr: ConnectivityManager): Boolean {
        val networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        // When getNetworkInfo returns null, the result counts as not connected.
        return networkInfo?.isConnected ?: false
    }
}
