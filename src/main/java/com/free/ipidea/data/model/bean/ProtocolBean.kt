package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/** A page to show in the web view: id, title and address, written and read in that order. */
data class ProtocolBean(
    var id: Int,
    var title: String,
    var url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProtocolBean> {
        override fun createFromParcel(parcel: Parcel): ProtocolBean {
            // Fields are read in the order writeToParcel writes them. Both strings are non-null
            // when written, so the !! hold.
            return ProtocolBean(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProtocolBean?> {
            return arrayOfNulls(size)
        }
    }
}
