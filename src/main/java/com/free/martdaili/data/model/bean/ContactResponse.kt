/*
 * Wraps a list of contact items so the whole list can pass through a Parcel. Items are written
 * with no type marker, so the Creator must read the count and then rebuild each item with
 * ContactItem's own creator, in the same order.
 */
package com.free.martdaili.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ContactResponse(
    var list: ArrayList<ContactItem>
) : Parcelable {

    // Written as the item count followed by each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactResponse> {
        override fun createFromParcel(parcel: Parcel): ContactResponse {
            val size = parcel.readInt()
            // The count sizes the list up front; with a count of zero the loop never runs and an
            // empty list results.
            val list = ArrayList<ContactItem>(size)

            for (i in 0 until size) {
                val item = ContactItem.CREATOR.createFromParcel(parcel)
                list.add(item)
            }

            return ContactResponse(list)
        }

        override fun newArray(size: Int): Array<ContactResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactResponse> = Creator()
    }
}
