/*
 * Pairs an md5 string with a url and parcels them as two strings with md5 first. createFromParcel
 * reads them back in the same order.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class GlobalIpList(
    var md5: String,
    var url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(md5)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<GlobalIpList> {
        override fun createFromParcel(parcel: Parcel): GlobalIpList {
            // Either !! throws if that string was written as null, so both fields must be non-null
            // when the object is written.
            return GlobalIpList(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GlobalIpList?> {
            return arrayOfNulls(size)
        }
    }

}
