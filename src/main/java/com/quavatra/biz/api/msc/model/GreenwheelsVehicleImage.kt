/*
 * Pairs an image URL with an optional list of vehicle parts, decoded from JSON by a Moshi adapter
 * and passed between Android components as a Parcelable. writeToParcel stores imageUrl, then a
 * presence flag, count and parts. Creator reads them back in that order and hands each part to
 * GreenwheelsVehiclePart.CREATOR.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GreenwheelsVehicleImage(

    @Json(name = "imageUrl")
    val imageUrl: String,

    @Json(name = "parts")
    val parts: List<GreenwheelsVehiclePart>? = null,

) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(imageUrl)
            // A null list is written as 0, a present one as 1 followed by its size and items.
            if (parts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(parts.size)
                parts.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreenwheelsVehicleImage> = Creator()
    }

    class Creator : Parcelable.Creator<GreenwheelsVehicleImage> {
        override fun createFromParcel(parcel: Parcel): GreenwheelsVehicleImage {
            return with(parcel) {
                // The `!!` throws if imageUrl reads back as null. For parts, a flag of 0 gives
                // null, while 1 then 2 reads two parts.
                GreenwheelsVehicleImage(
                    imageUrl = readString()!!,
                    parts = if (readInt() == 0) null else Array(readInt()) { GreenwheelsVehiclePart.CREATOR.createFromParcel(this) }.toList()
                )
            }
        }

        override fun newArray(size: Int): Array<GreenwheelsVehicleImage?> {
            return arrayOfNulls(size)
        }
    }
}
