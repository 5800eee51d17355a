package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Vehicle details provided by the booked product.
 *
 * @param bookingEndTime Time when the booking of the rental period ends.
 * @param bookingStartTime Time when the booking of the rental period starts.
 * @param earliestPickupTime Earliest pickup time.
 * @param acrissCode Vehicle category code.
 * @param locked Indicates whether the vehicle is locked or not.
 * @param pickupTime Time when the booked vehicle was picked up.
 * @param rentalState Specifies the rental state.
 * @param returnTime Time when the booked vehicle was returned.
 * @param unlockPin Unlock Pin.
 * @param vehicle The booked vehicle.
 */
@JsonClass(generateAdapter = true)
data class PriveRexVehicleDetails(
    @Json(name = "bookingEndTime")
    val bookingEndTime: java.time.OffsetDateTime,
    @Json(name = "bookingStartTime")
    val bookingStartTime: java.time.OffsetDateTime,
    @Json(name = "earliestPickupTime")
    val earliestPickupTime: java.time.OffsetDateTime,
    @Json(name = "acrissCode")
    val acrissCode: String? = null,
    @Json(name = "locked")
    val locked: Boolean? = null,
    @Json(name = "pickupTime")
    val pickupTime: java.time.OffsetDateTime? = null,
    @Json(name = "rentalState")
    val rentalState: com.quavatra.biz.api.msc.model.VehicleRentalState? = null,
    @Json(name = "returnTime")
    val returnTime: java.time.OffsetDateTime? = null,
    @Json(name = "unlockPin")
    val unlockPin: String? = null,
    @Json(name = "vehicle")
    val vehicle: com.quavatra.biz.api.msc.model.Vehicle? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0
    /**
     * The write order must match createFromParcel field for field, because Parcel stores no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three required times are written without a presence flag, since the type makes them
        // non-null.
        parcel.writeSerializable(bookingEndTime)
        parcel.writeSerializable(bookingStartTime)
        parcel.writeSerializable(earliestPickupTime)
        parcel.writeString(acrissCode)

        // locked takes two ints: a presence flag, then 1 or 0. On read, any non-zero int counts as
        // true.
        if (locked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (locked) 1 else 0)
        }

        parcel.writeSerializable(pickupTime)

        if (rentalState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The name is stored; on read, valueOf throws if it is not a VehicleRentalState
            // constant.
            parcel.writeString(rentalState.name)
        }

        parcel.writeSerializable(returnTime)
        parcel.writeString(unlockPin)

        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The vehicle is written inline after its flag, so Vehicle.CREATOR must consume
            // exactly what Vehicle.writeToParcel writes.
            vehicle.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<PriveRexVehicleDetails> {
        override fun createFromParcel(parcel: Parcel): PriveRexVehicleDetails {
            return PriveRexVehicleDetails(
                bookingEndTime = parcel.readSerializable() as java.time.OffsetDateTime,
                bookingStartTime = parcel.readSerializable() as java.time.OffsetDateTime,
                earliestPickupTime = parcel.readSerializable() as java.time.OffsetDateTime,
                acrissCode = parcel.readString(),
                locked = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                pickupTime = parcel.readSerializable() as java.time.OffsetDateTime?,
                rentalState = if (parcel.readInt() == 0) {
                    null
                } else {
                    com.quavatra.biz.api.msc.model.VehicleRentalState.valueOf(parcel.readString() as String)
                },
                returnTime = parcel.readSerializable() as java.time.OffsetDateTime?,
                unlockPin = parcel.readString(),
                vehicle = if (parcel.readInt() == 0) {
                    null
                } else {
                    com.quavatra.biz.api.msc.model.Vehicle.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PriveRexVehicleDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexVehicleDetails> = Creator()
    }
}
