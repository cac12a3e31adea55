/*
 * Shares VPN connection info, an HTTP info string and a jump IP between processes through
 * multi-process MMKV instances. Each call reopens its instance by ID instead of keeping one. The
 * connect response is kept as Gson JSON in "intervpn", while both strings live in "interhttp"
 * under separate keys.
 */
package com.free.ipidea.app.util

import android.text.TextUtils
import com.free.ipidea.data.model.bean.ConnectResponse
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MMKVProcessUtil {
    fun getInterVPNInfo(): ConnectResponse? {
        val vpnInfo = MMKV.mmkvWithID("intervpn", MMKV.MULTI_PROCESS_MODE).decodeString("intervpninfo")
        // A missing or empty entry returns null rather than being parsed.
        if (TextUtils.isEmpty(vpnInfo)){
            return null
        }
        return  Gson().fromJson(vpnInfo,ConnectResponse::class.java)
    }
    fun putInterVPNInfo(intervpninfo: ConnectResponse) {
        MMKV.mmkvWithID("intervpn", MMKV.MULTI_PROCESS_MODE).encode("intervpninfo",  Gson().toJson(intervpninfo))

    }

    fun getInterHttpInfo(): String {
        val httpInfo = MMKV.mmkvWithID("interhttp", MMKV.MULTI_PROCESS_MODE).decodeString("interhttpinfo","")
        // The "" default covers an absent key, and toString turns the nullable result into a
        // String.
        return httpInfo.toString()
    }
    fun putInterHttpInfo(interhttpinfo: String) {
        MMKV.mmkvWithID("interhttp", MMKV.MULTI_PROCESS_MODE).encode("interhttpinfo",interhttpinfo)
    }

    fun getJumpHttpAddressIp(): String {
        val jumpIp = MMKV.mmkvWithID("interhttp", MMKV.MULTI_PROCESS_MODE).decodeString("interhttpjumpip","")
        return jumpIp.toString()
    }
    fun putJumpHttpAddressIp(addressIp: String) {
        MMKV.mmkvWithID("interhttp", MMKV.MULTI_PROCESS_MODE).encode("interhttpjumpip",addressIp)
    }
}
