/*
 * Http is a Parcelable settings record with nine fields for a server address, limits, timeouts and
 * a key, so it can travel inside Android Bundles and Intents. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Http(
    var server_addr: String,
    var limit: Int,
    var user_id: Long,
    var level: String,
    var buffer_size: Int,
    var con_time: Int,
    var read_time_out: Int,
    var sleep_time: Int,
    var key: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Http> {
            // Reads must run in exactly the order writeToParcel used. A swapped Int and Long would
            // shift every later value. A null String throws through !!.
            override fun createFromParcel(parcel: Parcel): Http {
                return Http(
                    parcel.readString()!!, // server_addr
                    parcel.readInt(),      // limit
                    parcel.readLong(),     // user_id
                    parcel.readString()!!, // level
                    parcel.readInt(),      // buffer_size
                    parcel.readInt(),      // con_time
                    parcel.readInt(),      // read_time_out
                    parcel.readInt(),      // sleep_time
                    parcel.readInt()       // key
                )
            }

            override fun newArray(size: Int): Array<Http?> {
                // Every slot starts null and is filled by the caller.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding a field needs a matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(server_addr)
        parcel.writeInt(limit)
        parcel.writeLong(user_id)
        parcel.writeString(level)
        parcel.writeInt(buffer_size)
        parcel.writeInt(con_time)
        parcel.writeInt(read_time_out)
        parcel.writeInt(sleep_time)
        parcel.writeInt(key)
    }
}
