/*
 * Holds whether a version is supported, with an optional earliest supported version and upgrade
 * URL, and copies it through an Android Parcel. The Boolean travels as an int, 1 or 0, and the two
 * nullable strings follow in declaration order, which createFromParcel reads back in the same
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class FluidGoVersion(
    @Json(name = "isSupported")
    val isSupported: Boolean,
    @Json(name = "earliestSupportedVersion")
    val earliestSupportedVersion: String? = null,
    @Json(name = "upgradeUrl")
    val upgradeUrl: String? = null
) : Serializable, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSupported) 1 else 0)
        // writeString accepts null and readString returns it as null, so absent values survive the
        // round trip.
        parcel.writeString(earliestSupportedVersion)
        parcel.writeString(upgradeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FluidGoVersion> = Creator()
    }

    class Creator : Parcelable.Creator<FluidGoVersion> {
        override fun createFromParcel(parcel: Parcel): FluidGoVersion {
            return FluidGoVersion(
                isSupported = parcel.readInt() != 0,
                earliestSupportedVersion = parcel.readString(),
                upgradeUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FluidGoVersion?> {
            return arrayOfNulls(size)
        }
    }
}
