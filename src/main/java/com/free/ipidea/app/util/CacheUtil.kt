/*
 * Stores the selected line, the line list, the HTTP config and protocol consent in the "app" MMKV
 * instance. Objects are saved as Gson JSON, and null is saved as an empty string. When a reader
 * finds that empty string, it returns null or an empty list.
 */
package com.free.ipidea.app.util

import com.free.ipidea.data.model.bean.HttpConfigResponse
import com.free.ipidea.data.model.bean.LineItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object CacheUtil {

    /**
     * MMKV is opened lazily on first use, so MMKV must be initialized before any method here runs.
     */
    private val kv by lazy { MMKV.mmkvWithID("app") }

    /**
     * Gson needs this TypeToken to know the element type is LineItem when getLines decodes the
     * JSON array, since a plain List class would lose it.
     */
    val type: Type = object : TypeToken<List<LineItem>>() {}.type

    fun setSelectLineInfo(info: LineItem?) {
        if (null == info) {
            kv.encode("LINE_SELECT_INFO", "")
        } else {
            kv.encode("LINE_SELECT_INFO", Gson().toJson(info))
        }
    }

    fun getSelectLineInfo(): LineItem? {
        // The empty string written by setSelectLineInfo for null maps back to null here.
        val json = kv.decodeString("LINE_SELECT_INFO", "") ?: ""
        return if (json.isEmpty()) {
            null
        } else {
            Gson().fromJson(json, LineItem::class.java)
        }
    }

    fun setHttpConfig(config: HttpConfigResponse?) {
        if (null == config) {
            kv.encode("http_config_info", "")
        } else {
            kv.encode("http_config_info", Gson().toJson(config))
        }
    }
    fun setAgreeProtocol(agree: Boolean) {
        kv.encode("agree_protocol",agree)
    }
    fun getAgreeProtocol():Boolean{
        return kv.decodeBool("agree_protocol",false)
    }
    fun setLineList(lines: List<LineItem>?){
        if (lines == null){
            kv.encode("line_list", "")
        }else{
            kv.encode("line_list", Gson().toJson(lines))
        }
    }
    fun getLines():MutableList<LineItem>{
        val string = kv.decodeString("line_list")
        // A missing key or the empty string stored for a null list both give a new empty list.
        if (string.isNullOrEmpty()) return mutableListOf()
        return Gson().fromJson(string, type)
    }
}
