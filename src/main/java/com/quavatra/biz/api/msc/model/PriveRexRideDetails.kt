/*
 * Holds a booked ride's details as nullable fields that all default to null; Moshi reads it from
 * JSON through a generated adapter, and Android passes it between components as a Parcelable.
 * writeToParcel and Creator.createFromParcel form a pair. The writer emits fields in constructor
 * order, and the reader must consume them in exactly the same order and encoding, or later fields
 * are read from the wrong bytes.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime

/**
 * Details of a booked ride
 * @param brandName The name of the brand for this product
 */
@JsonClass(generateAdapter = true)

data class PriveRexRideDetails (

    @Json(name = "brandName")
    val brandName: kotlin.String? = null,

    @Json(name = "driver")
    val driver: Driver? = null,

    @Json(name = "driversRide")
    val driversRide: DriversRide? = null,

    @Json(name = "dropTime")
    val dropTime: java.time.OffsetDateTime? = null,

    @Json(name = "dropWindow")
    val dropWindow: TimeWindow? = null,

    @Json(name = "pickTime")
    val pickTime: java.time.OffsetDateTime? = null,

    @Json(name = "pickWindow")
    val pickWindow: TimeWindow? = null,

    @Json(name = "ride")
    val ride: Ride? = null,

    @Json(name = "rideStatus")
    val rideStatus: RideStatus? = null,

    @Json(name = "travelClass")
    val travelClass: TravelClass? = null,

    @Json(name = "vehicle")
    val vehicle: Vehicle? = null,

    @Json(name = "vehiclePosition")
    val vehiclePosition: VehiclePosition? = null

) : java.io.Serializable, Parcelable{
    /**
     * Zero means no special contents, such as file descriptors, are flagged for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        // Each nullable nested object is preceded by a 1 or 0 flag so the reader knows whether
        // data follows. Example: with driver null and driversRide set, the parcel holds 0, then 1
        // followed by the DriversRide data. The reader sees 0 and builds nothing, then sees 1 and
        // reads DriversRide.
        driver?.let {
            parcel.writeInt(1)
            driver.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        driversRide?.let {
            parcel.writeInt(1)
            driversRide.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The time values go through Java serialization without a flag, since writeSerializable
        // accepts null and readSerializable returns it. createFromParcel casts the result back to
        // OffsetDateTime?.
        parcel.writeSerializable(dropTime)
        dropWindow?.let {
            parcel.writeInt(1)
            dropWindow.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeSerializable(pickTime)
        pickWindow?.let {
            parcel.writeInt(1)
            pickWindow.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        ride?.let {
            parcel.writeInt(1)
            ride.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Enums are stored by constant name and rebuilt with valueOf, so renaming a constant makes
        // parcels written before the rename fail with IllegalArgumentException on read.
        rideStatus?.let {
            parcel.writeInt(1)
            parcel.writeString(rideStatus.name)
        } ?: parcel.writeInt(0)
        travelClass?.let {
            parcel.writeInt(1)
            parcel.writeString(travelClass.name)
        } ?: parcel.writeInt(0)
        vehicle?.let {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        vehiclePosition?.let {
            parcel.writeInt(1)
            vehiclePosition.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<PriveRexRideDetails> {
        override fun createFromParcel(parcel: Parcel): PriveRexRideDetails {
            return PriveRexRideDetails(
                    brandName = parcel.readString(),
                    driver = if(parcel.readInt()==0) null else Driver.CREATOR.createFromParcel(parcel),
                    driversRide = if(parcel.readInt()==0) null else DriversRide.CREATOR.createFromParcel(parcel),
                    dropTime = parcel.readSerializable() as OffsetDateTime?,
                    dropWindow = if(parcel.readInt()==0) null else TimeWindow.CREATOR.createFromParcel(parcel),
                    pickTime = parcel.readSerializable() as OffsetDateTime?,
                    pickWindow = if(parcel.readInt()==0) null else TimeWindow.CREATOR.createFromParcel(parcel),
                    ride = if(parcel.readInt()==0) null else Ride.CREATOR.createFromParcel(parcel),
                    rideStatus = if(parcel.readInt()==0) null else RideStatus.valueOf(parcel.readString()!!),
                    travelClass = if(parcel.readInt()==0) null else TravelClass.valueOf(parcel.readString()!!),
                    vehicle = if(parcel.readInt()==0) null else Vehicle.CREATOR.createFromParcel(parcel),
                    vehiclePosition = if(parcel.readInt()==0) null else VehiclePosition.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<out PriveRexRideDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexRideDetails> = Creator()
    }
}
