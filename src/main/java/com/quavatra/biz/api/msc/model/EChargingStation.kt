/*
 * Holds an optional charging-station description (availability, images, model name and outlets) as
 * a Parcelable that is also Serializable and mapped to JSON by name. The parcel layout follows
 * field order. available is a presence flag plus a 0/1 int. images and outlets are each a presence
 * flag, the element count, and then each element's own parcel data. modelName is a plain parcel
 * string with no flag.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EChargingStation(
    @Json(name = "available") val available: Boolean? = null,

    @Json(name = "images") val images: List<Image>? = null,

    @Json(name = "modelName") val modelName: String? = null,

    @Json(name = "outlets") val outlets: List<EChargingStationOutlet>? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (available) 1 else 0)
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        }
        // No presence flag here, because writeString records null itself and readString returns it
        // as null.
        parcel.writeString(modelName)
        if (outlets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outlets.size)
            outlets.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EChargingStation> = Creator()
    }

    class Creator : Parcelable.Creator<EChargingStation> {
        override fun createFromParcel(parcel: Parcel): EChargingStation {
            // Reads must follow the write order exactly. Each list is rebuilt as a new mutable
            // list filled with the count that was written before its elements.
            return EChargingStation(
                available = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                images = if (parcel.readInt() == 0) null else mutableListOf<Image>().apply {
                        repeat(parcel.readInt()) { add(Image.CREATOR.createFromParcel(parcel)) }
                    },
                modelName = parcel.readString(),
                outlets = if (parcel.readInt() == 0) null else mutableListOf<EChargingStationOutlet>()
                    .apply {
                        repeat(parcel.readInt()) { add(EChargingStationOutlet.CREATOR.createFromParcel(parcel)) }
                    }
            )
        }

        override fun newArray(size: Int): Array<EChargingStation?> {
            return arrayOfNulls(size)
        }
    }
}
