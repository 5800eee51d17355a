/*
 * Holds an optional availability flag and an optional evseId, both null by default, carried as
 * JSON through its Moshi adapter, as Java serialization or as an Android Parcel.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationBaseEChargingStation(@Json(name = "available") val available: Boolean? = null, @Json(name = "evseId") val evseId: String? = null) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A leading 0/1 flag marks whether the optional value follows.
            available?.let {
                writeInt(1)
                // Example: true writes 1, 1, false writes 1, 0, and null writes only 0; evseId
                // follows in every case.
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(evseId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationBaseEChargingStation> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The flag is read first, so a null value consumes one int, matching what
                // writeToParcel wrote.
                LocationBaseEChargingStation(if (readInt() != 0) readInt() != 0 else null, readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<LocationBaseEChargingStation>(size)
        }
    }
}
