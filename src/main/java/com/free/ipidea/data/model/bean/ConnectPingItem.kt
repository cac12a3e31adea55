/*
 * Holds one ping result as a Parcelable: whether a reply came, its time, a debug flag and a
 * timeout, flattened into four ints.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConnectPingItem(var isReply: Boolean,
                           var replyTime: Int,
                           var debug: Boolean, var timeOut: Int) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Booleans are written as 1 or 0; on reading, any nonzero int becomes true.
    parcel.writeInt(if (isReply) 1 else 0)
    parcel.writeInt(replyTime)
    parcel.writeInt(if (debug) 1 else 0)
    parcel.writeInt(timeOut)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ConnectPingItem> {
    override fun createFromParcel(parcel: Parcel): ConnectPingItem {
      // Arguments are evaluated left to right, so the four reads follow the write order isReply,
      // replyTime, debug, timeOut; changing the order on either side mixes up the fields.
      return ConnectPingItem(
              parcel.readInt() != 0,
              parcel.readInt(),
              parcel.readInt() != 0,
              parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<ConnectPingItem?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConnectPingItem> = Creator()
  }
}
