/*
 * Holds an optional vehicle that can travel through Android Parcels, Java serialization and Moshi
 * JSON. writeToParcel writes an int flag: 0 when there is no vehicle, or 1 followed by the
 * vehicle's own parcel data. Creator reads the same flag to decide whether to call the vehicle's
 * CREATOR, so the two sides must keep the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductVehicleOnDemandDetails(
    @Json(name = "vehicle")
    val vehicle: VehicleOnDemandDetailsVehicle? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        if (vehicle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicle.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<ProductVehicleOnDemandDetails> {
        override fun createFromParcel(parcel: Parcel): ProductVehicleOnDemandDetails =
            ProductVehicleOnDemandDetails(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    VehicleOnDemandDetailsVehicle.CREATOR.createFromParcel(parcel)
                },
            )

        override fun newArray(size: Int): Array<ProductVehicleOnDemandDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductVehicleOnDemandDetails> = Creator()
    }
}
