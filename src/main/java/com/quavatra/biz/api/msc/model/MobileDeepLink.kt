/*
 * Carries a deep-link url with an optional fallbackUrl that defaults to null, usable both with
 * Moshi JSON and as an Android Parcelable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Used to deep-link to mobile apps.
 **/
@JsonClass(generateAdapter = true)
data class MobileDeepLink(
    @Json(name = "url")
    val url: String,
    @Json(name = "fallbackUrl")
    val fallbackUrl: String? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * Both strings are written in a fixed order that createFromParcel reads back in the same
     * order; fallbackUrl may be written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(fallbackUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileDeepLink> = Creator()
    }

    class Creator : Parcelable.Creator<MobileDeepLink> {
        override fun createFromParcel(parcel: Parcel): MobileDeepLink {
            // url is required, so a null read here throws through !!, while fallbackUrl keeps any
            // null it reads.
            val url = parcel.readString()!!
            val fallbackUrl = parcel.readString()
            return MobileDeepLink(url, fallbackUrl)
        }

        override fun newArray(size: Int): Array<MobileDeepLink?> {
            return arrayOfNulls(size)
        }
    }
}
