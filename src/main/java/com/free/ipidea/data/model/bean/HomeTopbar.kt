/*
 * Carries a title, a url and an integer status, which are parceled as string, string, int and read
 * back in that order.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeTopbar(
    var title: String,
    var url: String,
    var status: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<HomeTopbar> {
        override fun createFromParcel(parcel: Parcel): HomeTopbar {
            // Both strings are asserted non-null with !!, so a parcel holding a null title or url
            // throws on read; status needs no check because readInt always yields a value.
            return HomeTopbar(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeTopbar?> {
            return arrayOfNulls(size)
        }
    }

}
