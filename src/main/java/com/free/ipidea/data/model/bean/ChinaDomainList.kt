/*
 * Carries an md5 and url pair between Android components as a Parcelable. writeToParcel and
 * Creator must handle the same fields in the same order.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ChinaDomainList(var md5: String,
                           var url: String) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(md5)
    parcel.writeString(url)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<ChinaDomainList> {
    override fun createFromParcel(parcel: Parcel): ChinaDomainList {
      return ChinaDomainList(
              parcel.readString()!!,
              parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<ChinaDomainList?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChinaDomainList> = Creator()
  }
}
