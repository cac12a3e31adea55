/*
 * Holds one contact entry, an int id plus seven text fields, and lets it travel through an Android
 * Parcel. writeToParcel writes the fields in declaration order, and the nested Creator, exposed as
 * CREATOR, reads them back in that same order, so the two lists must change together.
 */
package com.free.martdaili.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ContactItem(
    var id: Int,
    var title: String,
    var keywords: String,
    var thumb_imgs: String,
    var author: String,
    var created_at: String,
    var subtitle: String,
    var url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(keywords)
        parcel.writeString(thumb_imgs)
        parcel.writeString(author)
        parcel.writeString(created_at)
        parcel.writeString(subtitle)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactItem> {
        override fun createFromParcel(parcel: Parcel): ContactItem {
            // Reads follow the write order exactly; a string that comes back null throws at its
            // non-null assertion.
            return ContactItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContactItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactItem> = Creator()
    }
}
