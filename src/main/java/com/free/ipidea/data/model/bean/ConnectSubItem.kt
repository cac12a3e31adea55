/*
 * Represents one sub-entry of ConnectResponse: a proxy address with its port and domain string
 * lists. It writes them to a Parcel in the fixed order address, ports, domains, and
 * ConnectResponse reads these items back inline through this CREATOR.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConnectSubItem(
    var proxyAddr: String,
    var ports: MutableList<String>,
    var whitedomain: MutableList<String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(proxyAddr)
        parcel.writeStringList(ports)
        parcel.writeStringList(whitedomain)
    }

    companion object CREATOR : Parcelable.Creator<ConnectSubItem> {
        override fun createFromParcel(parcel: Parcel): ConnectSubItem {
            // The reads must follow the write order, and each !! throws if that value was written
            // as null.
            return ConnectSubItem(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<ConnectSubItem?> {
            return arrayOfNulls(size)
        }
    }
}
