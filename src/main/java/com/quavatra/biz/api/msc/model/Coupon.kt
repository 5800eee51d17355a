/*
 * Holds one coupon's fields and lets the object travel as JSON through a generated Moshi adapter,
 * as a Java Serializable and in an Android Parcel. writeToParcel and Creator.createFromParcel must
 * handle the seven fields in the same order and with matching types, because a Parcel carries no
 * field names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Coupon(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "pointsRequired") val pointsRequired: Int,
    @Json(name = "partnerCompany") val partnerCompany: String? = null,
    @Json(name = "teaserImage") val teaserImage: ByteArray? = null,
    @Json(name = "termsUrl") val termsUrl: String? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(pointsRequired)
        parcel.writeString(partnerCompany)
        // writeByteArray records a null array in a way that lets createByteArray return null for
        // it, so a missing image stays missing across the round trip.
        parcel.writeByteArray(teaserImage)
        parcel.writeString(termsUrl)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
