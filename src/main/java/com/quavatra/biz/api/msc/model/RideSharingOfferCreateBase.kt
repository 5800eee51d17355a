/*
 * Holds the input for creating a ride-sharing offer: two location ids, a time string, an optional
 * message and an optional list of community strings. Each property maps to a JSON key of the same
 * name, and the class is made Parcelable by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RideSharingOfferCreateBase (
        @Json(name = "oLocationId") val oLocationId: String,
        @Json(name = "dLocationId") val dLocationId: String,
        @Json(name="time") val time: String,
        @Json(name="message") val message: String? = null,
        @Json(name="communities") val communities: List<String>? = null
) : Serializable, Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<RideSharingOfferCreateBase> {
            // Reads the fields back in the order writeToParcel wrote them. The three non-null
            // strings are asserted with !!, so a null in one of those slots throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): RideSharingOfferCreateBase {
                return RideSharingOfferCreateBase(
                        parcel.readString()!!, // oLocationId
                        parcel.readString()!!, // dLocationId
                        parcel.readString()!!, // time
                        parcel.readString(), // message
                        parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<RideSharingOfferCreateBase?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout, so any added or reordered property needs the
     * same change in createFromParcel. The flags argument i is not used.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(oLocationId)
        parcel.writeString(dLocationId)
        parcel.writeString(time)
        parcel.writeString(message)
        parcel.writeStringList(communities)
    }
}
