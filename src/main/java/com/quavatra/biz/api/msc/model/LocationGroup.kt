/*
 * Holds one location group that Moshi reads from JSON through its generated adapter and that
 * Android components can pass to each other as a Parcelable. The parcel stores the eight
 * properties in declaration order with no names or tags, so writeToParcel and
 * Creator.createFromParcel must stay in step.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationGroup(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "interactable") val interactable: Boolean,
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "maxIndicationZoomLevel") val maxIndicationZoomLevel: Int,
    @Json(name = "description") val description: String? = null,
    @Json(name = "pin") val pin: ByteArray? = null,
    @Json(name = "pollingInterval") val pollingInterval: String? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // interactable is written as the int 1 or 0, and on reading any non-zero value counts as
        // true.
        parcel.writeInt(if (interactable) 1 else 0)
        parcel.writeString(languageCode)
        parcel.writeInt(maxIndicationZoomLevel)
        parcel.writeString(description)
        // writeByteArray records a length of -1 for a null array, and createByteArray turns that
        // back into null.
        parcel.writeByteArray(pin)
        parcel.writeString(pollingInterval)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationGroup> = LocationGroup.Creator()
    }

    class Creator : Parcelable.Creator<LocationGroup> {
        override fun createFromParcel(parcel: Parcel): LocationGroup {
            // id, name and languageCode are read with !!, so a null in any of them throws.
            // description and pollingInterval may come back null.
            return LocationGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.createByteArray(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationGroup?> {
            return arrayOfNulls(size)
        }
    }
}
