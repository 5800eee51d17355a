/*
 * Holds a room product's address, booking window, capacity, features, location, occupancies, phone
 * number and accessibility flag, and implements Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel share one positional layout. Most nullable fields are prefixed by an
 * int flag, 0 for null and 1 for present. The two timestamps and the phone number are written
 * directly, because writeSerializable and writeString carry null themselves. Both methods must
 * change together and in the same order, or every later field is read from the wrong position.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * @param capacity Number of attendees this room can hold
 * @param features Features provided by the room
 * @param occupancies Booked occupancies
 */

@JsonClass(generateAdapter = true)
data class ProductRoomDetails(

    @Json(name="address") val address: Address? = null,
    @Json(name="bookingEndTime") val bookingEndTime: OffsetDateTime? = null, // Format: date-time
    @Json(name="bookingStartTime") val bookingStartTime: OffsetDateTime? = null, // Format: date-time
    // Number of attendees this room can hold

    @Json(name="capacity") val capacity: kotlin.Int? = null,
    // Features provided by the room

    @Json(name="features") val features: List<RoomFeature>? = null,
    @Json(name="location") val location: LocationProduct? = null,
    // Booked occupancies

    @Json(name="occupancies") val occupancies: List<Occupancy>? = null,
    @Json(name="phoneNumber") val phoneNumber: kotlin.String? = null,
    @Json(name="wheelchairAccessible") val wheelchairAccessible: kotlin.Boolean? = null

) : Serializable, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductRoomDetails> =
            object : Parcelable.Creator<ProductRoomDetails> {

                override fun createFromParcel(parcel: Parcel): ProductRoomDetails {
                    // Arguments are read positionally in the constructor's order, which is also
                    // the order writeToParcel writes them. Lists come back as ArrayList, and a
                    // stored count of 0 or less adds no elements.
                    return ProductRoomDetails(
                        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                        parcel.readSerializable() as OffsetDateTime?,
                        parcel.readSerializable() as OffsetDateTime?,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else ArrayList<RoomFeature>().apply { repeat((0 until parcel.readInt()).count()) { this.add(RoomFeature.valueOf(parcel.readString()!!)) } },
                        if (parcel.readInt() == 0) null else LocationProduct.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else ArrayList<Occupancy>().apply { repeat((0 until parcel.readInt()).count()) { this.add(Occupancy.CREATOR.createFromParcel(parcel)) } },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ProductRoomDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 0 signals that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(bookingEndTime)
        parcel.writeSerializable(bookingStartTime)
        if (capacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(capacity)
        }
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so createFromParcel knows how many names to
            // read back. Each feature is stored as its name string and restored with valueOf.
            parcel.writeInt(features.size)
            features.iterator().forEach { parcel.writeString((it.name)) }
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (occupancies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occupancies.size)
            // Each occupancy writes itself inline, with no per-element null flag, and is read back
            // through Occupancy.CREATOR.
            occupancies.iterator().forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(phoneNumber)
        if (wheelchairAccessible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is written as an int, 1 for true and 0 for false, after its own presence
            // flag.
            parcel.writeInt(if (wheelchairAccessible) 1 else 0)
        }
    }
}
