/*
 * Holds an md5 and url pair as a Parcelable, written to the parcel and read back as two strings in
 * the order md5, then url.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ChinaIpList(var md5: String,
                       var url: String) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(md5)
    parcel.writeString(url)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ChinaIpList> {
    override fun createFromParcel(parcel: Parcel): ChinaIpList {
      // The !! cannot fail for data from writeToParcel, because both fields are non-null strings.
      return ChinaIpList(
              parcel.readString()!!,
              parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<ChinaIpList?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChinaIpList> = Creator()
  }
}
