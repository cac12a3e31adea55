/*
 * Property delegate that reads and writes one MMKV key, picking the typed getter or putter from
 * the runtime type of the default or assigned value.
 */
package com.free.ipidea.app.util

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class MMKVPro<T>(
    private val mmkv: MMKV,
    private val key: String,
    private val defValue: T
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        with(mmkv) {
            // Only String, Boolean, Long, Int and Float defaults reach a typed getter, and any
            // other type lands on the Unit branch.
            val res: Any = when (defValue) {
                is String -> getString(key, defValue)
                is Boolean -> getBoolean(key, defValue)
                is Long -> getLong(key, defValue)
                is Int -> getInt(key, defValue)
                is Float -> getFloat(key, defValue)
                else -> Unit
            }
            return res as T
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(mmkv) {
            // Values of other types, including null, match no branch and are not written.
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
            }
        }
    }

    /**
     * Removes the given key from a separate multi-process instance opened with its own ID and
     * crypt key, not from the mmkv passed to the constructor.
     */
    fun removeKey(key: String) {
        MMKV.mmkvWithID("wirevpn_mmkv_id", MMKV.MULTI_PROCESS_MODE, "K_ENCRYPT").remove(key)
    }
}
