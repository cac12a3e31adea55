/*
 * Carries one app update record, with version, message, download link, timestamps and package
 * name, and makes it Parcelable. writeToParcel and the Creator mirror each other field by field,
 * with platform and update_type written as ints between the strings; if the two orders differ,
 * values land in the wrong fields.
 */
package com.free.martdaili.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class UpdateResponse(
    var id: Int,
    var version: String,
    var update_msg: String,
    var platform: Int,
    var app: String,
    var update_type: Int,
    var download_url: String,
    var created_at: String,
    var updated_at: String,
    var app_package_name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(version)
        parcel.writeString(update_msg)
        parcel.writeInt(platform)
        parcel.writeString(app)
        parcel.writeInt(update_type)
        parcel.writeString(download_url)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(app_package_name)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateResponse {
            // Each read takes the next value in the order written at writeToParcel; for example,
            // the fourth read is the platform int and the sixth is update_type.
            return UpdateResponse(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the given size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<UpdateResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateResponse> = Creator()
    }
}
