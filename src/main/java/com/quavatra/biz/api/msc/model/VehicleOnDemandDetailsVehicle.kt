/*
 * Describes a vehicle's on-demand details, with all nine fields optional and defaulting to null.
 * It is read from JSON through VehicleOnDemandDetailsVehicleJsonAdapter and can be passed in an
 * Android Parcel or by Java serialization. writeToParcel and the Creator rely on one fixed field
 * order, so both must change together whenever a property is added, removed or moved.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
Data class for the vehicle on demand details.
 */
@JsonClass(generateAdapter = true)
data class VehicleOnDemandDetailsVehicle(
    @param:Json(name = "availableHelmets") val availableHelmets: Int? = null,
    @param:Json(name = "charge") val charge: Int? = null,
    @param:Json(name = "donkeyRepublicAssetAccessData") val donkeyRepublicAssetAccessData: DonkeyRepublicAssetAccessData? = null,
    @param:Json(name = "engineType") val engineType: EngineType? = null,
    @param:Json(name = "fuelType") val fuelType: FuelType? = null,
    @param:Json(name = "imageUrl") val imageUrl: String? = null,
    @param:Json(name = "licensePlate") val licensePlate: String? = null,
    @param:Json(name = "maximumSpeed") val maximumSpeed: Int? = null,
    @param:Json(name = "model") val model: String? = null
) : Serializable, Parcelable {
    /**
     * Each nullable Int, the nested access data and each enum is preceded by a presence int, 0 for
     * null and 1 for present; for example, charge = 80 is written as 1 and then 80.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (availableHelmets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableHelmets)
        }
        if (charge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charge)
        }
        if (donkeyRepublicAssetAccessData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            donkeyRepublicAssetAccessData.writeToParcel(parcel,flags)
        }
        if (engineType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel by constant name, so a name the reading side doesn't know makes
            // EngineType.valueOf throw IllegalArgumentException.
            parcel.writeString(engineType.name)
        }
        if (fuelType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(fuelType.name)
        }
        // Strings get no presence flag because writeString stores null itself and readString
        // returns it.
        parcel.writeString(imageUrl)
        parcel.writeString(licensePlate)
        if (maximumSpeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maximumSpeed)
        }
        parcel.writeString(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VehicleOnDemandDetailsVehicle> {
        override fun createFromParcel(parcel: Parcel): VehicleOnDemandDetailsVehicle {
            // Arguments are read positionally in writeToParcel's order; each flag is read first,
            // and its value is read only when the flag isn't 0.
            return VehicleOnDemandDetailsVehicle(
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else DonkeyRepublicAssetAccessData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else EngineType.valueOf(parcel.readString()!!),
                if (parcel.readInt()==0) null else FuelType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VehicleOnDemandDetailsVehicle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleOnDemandDetailsVehicle> = Creator()
    }
}
