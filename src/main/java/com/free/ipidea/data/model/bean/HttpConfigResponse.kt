/*
 * HttpConfigResponse is a Parcelable config bundle that nests list objects, a top bar object and
 * an Http record alongside several Int flags, and writes them all into one Parcel. writeToParcel
 * has each nested object write itself straight into the same parcel, and createFromParcel rebuilds
 * them in the identical sequence through their CREATORs. Without length markers, the two orders
 * are what keep the fields lined up.
 */
package com.free.ipidea.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class HttpConfigResponse(
    var china_ip_list: ChinaIpList,
    var china_domain_list: ChinaDomainList,
    var global_ip_list: GlobalIpList,
    var show_launch_ad: Int,
    var home_topbar: HomeTopbar,
    var show_score_time: Int,
    var show_appstore_score_time: Int,
    var show_googleplay_score: Int,
    var http: Http
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpConfigResponse> {
            // Each nested CREATOR consumes only its own slice of the parcel, so the next read
            // starts where it stopped.
            override fun createFromParcel(parcel: Parcel): HttpConfigResponse {
                return HttpConfigResponse(
                    ChinaIpList.CREATOR.createFromParcel(parcel),
                    ChinaDomainList.CREATOR.createFromParcel(parcel),
                    GlobalIpList.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    HomeTopbar.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    Http.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<HttpConfigResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means no file descriptors are flagged in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Nested objects are written inline without a null marker, so every property must be
            // non-null here.
            china_ip_list.writeToParcel(this, flags)
            china_domain_list.writeToParcel(this, flags)
            global_ip_list.writeToParcel(this, flags)
            writeInt(show_launch_ad)
            home_topbar.writeToParcel(this, flags)
            writeInt(show_score_time)
            writeInt(show_appstore_score_time)
            writeInt(show_googleplay_score)
            http.writeToParcel(this, flags)
        }
    }
}
