/*
 * Holds the vehicle images and the optional damaged parts that come back together, decoded from
 * JSON by its Moshi adapter and passed between Android components as a Parcelable. The parcel
 * layout is the image count and images, then the damaged-parts flag, count and parts. Each element
 * is written by its own type's writeToParcel and read back by its CREATOR.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GreenwheelsTorreTixResult(

    @Json(name = "vehicleImages")
    val vehicleImages: List<GreenwheelsVehicleImage>,

    @Json(name = "damagedParts")
    val damagedParts: List<GreenwheelsDamagedPart>? = null,

) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // vehicleImages is non-null, so it gets no presence flag, and an empty list writes
            // only a 0 count.
            writeInt(vehicleImages.size)
            vehicleImages.forEach { it.writeToParcel(this, flags)}
            // A null list is written as 0, a present one as 1 followed by its size and items.
            if (damagedParts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(damagedParts.size)
                damagedParts.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreenwheelsTorreTixResult> = Creator()
    }

    class Creator : Parcelable.Creator<GreenwheelsTorreTixResult> {
        override fun createFromParcel(parcel: Parcel): GreenwheelsTorreTixResult {
            return with(parcel) {
                // Reads must follow the write order: the image count first, then the flag and
                // count for damagedParts. For example, a flag of 0 yields null, while 1 then 3
                // reads three parts.
                GreenwheelsTorreTixResult(
                    vehicleImages = Array(readInt()) { GreenwheelsVehicleImage.CREATOR.createFromParcel(this) }.toList(),
                    damagedParts = if (readInt() == 0) null else Array(readInt()) { GreenwheelsDamagedPart.CREATOR.createFromParcel(this) }.toList()
                )
            }
        }

        override fun newArray(size: Int): Array<GreenwheelsTorreTixResult?> {
            return arrayOfNulls(size)
        }
    }
}
