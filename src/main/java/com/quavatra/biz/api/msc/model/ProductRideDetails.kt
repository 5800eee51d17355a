/*
 * Holds the details of a ride product as an immutable value that Moshi builds from JSON and
 * Android passes through a Parcel. Every property is nullable and defaults to null, so a JSON
 * object missing any key still decodes. writeToParcel and Creator.createFromParcel form a pair:
 * the reader consumes values in exactly the order the writer emits them, so adding, removing or
 * reordering a property means changing both methods together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ProductRideDetails(
    @Json(name = "brandName")
    val brandName: String? = null,
    @Json(name = "driver")
    val driver: Driver? = null,
    @Json(name = "driversRide")
    val driversRide: DriversRide? = null,
    @Json(name = "dropTime")
    val dropTime: OffsetDateTime? = null,
    @Json(name = "dropWindow")
    val dropWindow: TimeWindow? = null,
    @Json(name = "pickTime")
    val pickTime: OffsetDateTime? = null,
    @Json(name = "pickWindow")
    val pickWindow: TimeWindow? = null,
    @Json(name = "ride")
    val ride: Ride? = null,
    @Json(name = "travelClass")
    val travelClass: TravelClass? = null,
    @Json(name = "vehicle")
    val vehicle: Vehicle? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Each nested parcelable is preceded by an int flag, 0 for null and 1 for present, because the
     * nested writer is only called on a non-null object; strings and the two timestamps carry
     * their own null handling.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(brandName)
        if (driver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driver.writeToParcel(parcel, i)
        }
        if (driversRide == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driversRide.writeToParcel(parcel, i)
        }
        // OffsetDateTime is Serializable, so it goes through Java serialization, where a null is
        // recorded and readSerializable returns it as null.
        parcel.writeSerializable(dropTime)
        if (dropWindow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dropWindow.writeToParcel(parcel, i)
        }
        parcel.writeSerializable(pickTime)
        if (pickWindow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickWindow.writeToParcel(parcel, i)
        }
        if (ride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ride.writeToParcel(parcel, i)
        }
        if (travelClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by constant name, so if a constant is renamed or removed between
            // writing and reading, valueOf on the read side throws.
            parcel.writeString(travelClass.name)
        }
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, i)
        }
    }

    /**
     * A flag of 0 means the nested object was never written, so its creator must not be called or
     * it would consume the next field's data.
     */
    class Creator : Parcelable.Creator<ProductRideDetails> {

        override fun createFromParcel(parcel: Parcel): ProductRideDetails {
            val brandName = parcel.readString()
            val driver: Driver? =
                if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel)
            val driversRide: DriversRide? =
                if (parcel.readInt() == 0) null else DriversRide.CREATOR.createFromParcel(parcel)
            val dropTime = parcel.readSerializable() as OffsetDateTime?
            val dropWindow: TimeWindow? =
                if (parcel.readInt() == 0) null else TimeWindow.CREATOR.createFromParcel(parcel)
            val pickTime = parcel.readSerializable() as OffsetDateTime?
            val pickWindow: TimeWindow? =
                if (parcel.readInt() == 0) null else TimeWindow.CREATOR.createFromParcel(parcel)
            val ride: Ride? =
                if (parcel.readInt() == 0) null else Ride.CREATOR.createFromParcel(parcel)
            val travelClass =
                if (parcel.readInt() == 0) null else TravelClass.valueOf(parcel.readString()!!)
            val vehicle: Vehicle? =
                if (parcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(parcel)
            return ProductRideDetails(
                brandName,
                driver,
                driversRide,
                dropTime,
                dropWindow,
                pickTime,
                pickWindow,
                ride,
                travelClass,
                vehicle
            )
        }

        override fun newArray(i: Int): Array<ProductRideDetails?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up when recreating a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRideDetails> = Creator()
    }
}
