/*
 * Carries four required strings and an optional Address, read from JSON through Moshi and passed
 * through a Parcel or Java serialization. The parcel layout is the four strings in declaration
 * order, then an int flag. The flag is 0 for no address, or 1 followed by the Address's own parcel
 * data.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FavoriteLocation (

    @Json(name = "identifier")
    val identifier: String,

    @Json(name = "locationId")
    val locationId: String,

    @Json(name = "locationName")
    val locationName: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "locationAddress")
    val locationAddress: Address? = null

):  Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(locationId)
        out.writeString(locationName)
        out.writeString(title)
        // Presence flag, then the address itself
        if (locationAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            locationAddress.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<FavoriteLocation> {

        /**
         * The non-null assertions throw if a string slot reads back null. writeToParcel only
         * writes non-null properties, so a parcel it produced always satisfies them.
         */
        override fun createFromParcel(parcel: Parcel) = FavoriteLocation(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<FavoriteLocation?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteLocation> = Creator()
    }
}
