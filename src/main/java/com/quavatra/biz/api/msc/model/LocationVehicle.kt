/*
 * Describes a vehicle's journey point, motion, passenger count, reference and transit service. It
 * plays the same JSON, Parcelable and Serializable roles as LocationStop, and every property has a
 * null default. writeToParcel and Creator must keep one field order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationVehicle(
    @Json(name = "journeyPointId")
    val journeyPointId: String? = null,
    @Json(name = "motion")
    val motion: Motion? = null,
    @Json(name = "passengersInVehicle")
    val passengersInVehicle: Int? = null,
    @Json(name = "reference")
    val reference: String? = null,
    @Json(name = "transitService")
    val transitService: TransitService? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(journeyPointId)
        if (motion == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            motion.writeToParcel(parcel, flags)
        }
        // Int? gets a presence flag so that zero and null stay distinct: null writes 0, while zero
        // passengers write 1 and then 0.
        if (passengersInVehicle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(passengersInVehicle)
        }
        // Strings need no flag, since writeString stores null itself.
        parcel.writeString(reference)
        if (transitService == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            transitService.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<LocationVehicle> {
        override fun createFromParcel(parcel: Parcel): LocationVehicle {
            // Arguments evaluate left to right, so each read matches the write order. The last
            // test uses != 0, which is the same rule as the == 0 tests above it.
            return LocationVehicle(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Motion.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) TransitService.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<LocationVehicle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationVehicle> = Creator()
    }
}
