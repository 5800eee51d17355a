/*
 * Holds an optional motion value and an optional passenger count, with a generated Moshi adapter
 * for JSON and Parcelable support. In the parcel, each field is preceded by a presence flag (0 for
 * null, 1 otherwise), and the value follows only when present. Motion writes and reads itself
 * through its own parcel code.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationBaseVehicle(
    @Json(name = "motion")
    val motion: Motion? = null,
    @Json(name = "passengersInVehicle")
    val passengersInVehicle: Int? = null
): Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag keeps null apart from real values, so a count of 0 still writes flag 1 and then
        // 0.
        if (motion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Motion writes its own fields straight into the same parcel, right after its flag.
            motion.writeToParcel(dest, flags)
        }
        if (passengersInVehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(passengersInVehicle)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationBaseVehicle> = Creator()
    }

    class Creator : Parcelable.Creator<LocationBaseVehicle> {
        override fun createFromParcel(parcel: Parcel): LocationBaseVehicle {
            // Each flag is read just before its value, in write order, and any nonzero flag means
            // present.
            return LocationBaseVehicle(
                motion = if (parcel.readInt() == 0) null else Motion.CREATOR.createFromParcel(parcel),
                passengersInVehicle = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LocationBaseVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
