/*
 * Carries an optional coordinate as a request body that Moshi reads and writes through
 * VehicleLockRequestJsonAdapter, and that Android can pass in a Parcel or by Java serialization;
 * the parcel form is a presence flag followed, when set, by the coordinate's own parcel data.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
Data class for a vehicle lock request.
 */
@JsonClass(generateAdapter = true)
data class VehicleLockRequest(
    @param:Json(name = "coordinate") val coordinate: Wgs84Coordinate? = null,
) : Serializable, Parcelable {
    /**
     * Writes 0 for a null coordinate, or 1 followed by the coordinate's fields; createFromParcel
     * must read back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (coordinate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coordinate.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VehicleLockRequest> {
        override fun createFromParcel(parcel: Parcel): VehicleLockRequest {
            return VehicleLockRequest(
                if (parcel.readInt()==0) null else Wgs84Coordinate.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VehicleLockRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleLockRequest> = Creator()
    }
}
