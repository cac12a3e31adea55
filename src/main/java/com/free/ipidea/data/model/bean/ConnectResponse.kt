/*
 * Holds a set of connection settings and flattens them into a Parcel so they can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order and with the same types. The nested ConnectSubItem list and the ConnectPingItem
 * write their own fields inline into the same parcel.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConnectResponse(
    var proxyAddr: String,
    var tunFd: Int,
    var isDebug: Boolean,
    var dnsDebug: Boolean,
    var whitelist: String,
    var blacklist: String,
    var whitedomain: MutableList<String>,
    var blackdomain: MutableList<String>,
    var subs: MutableList<ConnectSubItem>,
    var dnsV4: String,
    var pings: ConnectPingItem,
    var dnsRemote: Boolean,
    var tunDnsV4: String,
    var limit:Int,
) : Parcelable {

    override fun describeContents(): Int =0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(proxyAddr)
        parcel.writeInt(tunFd)
        // Booleans are stored as the ints 1 or 0, and createFromParcel turns any non-zero value
        // back into true.
        parcel.writeInt(if (isDebug) 1 else 0)
        parcel.writeInt(if (dnsDebug) 1 else 0)
        parcel.writeString(whitelist)
        parcel.writeString(blacklist)
        parcel.writeStringList(whitedomain)
        parcel.writeStringList(blackdomain)
        // The count goes first so the reader knows how many item records follow; for example, two
        // subs write 2 and then both items' fields back to back, with no separator.
        parcel.writeInt(subs.size)
        subs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(dnsV4)
        // pings writes its fields inline rather than through writeParcelable, so the reader calls
        // its CREATOR directly at the same position.
        pings.writeToParcel(parcel, flags)
        parcel.writeInt(if (dnsRemote) 1 else 0)
        parcel.writeString(tunDnsV4)
        parcel.writeInt(limit)
    }



    companion object CREATOR : Parcelable.Creator<ConnectResponse> {
        override fun createFromParcel(parcel: Parcel): ConnectResponse {
            // The arguments are positional and must mirror the write order, because one misplaced
            // read shifts every later field; each !! throws if that string or list was written as
            // null.
            return ConnectResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                MutableList(parcel.readInt()) {
                    // MutableList(n) runs this lambda n times in order, and each run consumes one
                    // item's fields from the parcel.
                    ConnectSubItem.createFromParcel(parcel)
                },
                parcel.readString()!!,
                ConnectPingItem.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ConnectResponse?> {
            return arrayOfNulls(size)
        }
    }
}
