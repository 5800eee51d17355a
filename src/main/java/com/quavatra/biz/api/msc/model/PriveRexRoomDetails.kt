/*
 * Holds a room booking's start and end times plus an optional address, capacity, features,
 * location, phone number and wheelchair-access flag, and can be parceled or serialized with Moshi.
 * Each nullable field except phoneNumber is parceled behind an int flag, 0 for null and 1 for
 * present. createFromParcel reads that flag before deciding whether to read a value, so both
 * methods must keep the same field order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PriveRexRoomDetails(
        @Json(name = "bookingEndTime") val bookingEndTime: OffsetDateTime,
        @Json(name = "bookingStartTime") val bookingStartTime: OffsetDateTime,
        @Json(name = "address") val address: Address? = null,
        @Json(name = "capacity") val capacity: Int? = null,
        @Json(name = "features") val features: List<RoomFeature>? = null,
        @Json(name = "location") val location: LocationProduct? = null,
        @Json(name = "phoneNumber") val phoneNumber: String? = null,
        @Json(name = "wheelchairAccessible") val wheelchairAccessible: Boolean? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeSerializable(bookingEndTime)
            writeSerializable(bookingStartTime)
            if (address == null) writeInt(0) else {
                writeInt(1)
                // Address writes itself into the same parcel, and Address.CREATOR rebuilds it on
                // the read side.
                address.writeToParcel(this, flags)
            }
            if (capacity == null) writeInt(0) else {
                writeInt(1)
                writeInt(capacity)
            }
            if (features == null) writeInt(0) else {
                writeInt(1)
                // The list is written as a count followed by each enum constant's name. Reading it
                // back uses RoomFeature.valueOf, so each name must still match a constant or
                // reading fails.
                writeInt(features.size)
                for (e in features) { writeString(e.name) }
            }
            if (location == null) writeInt(0) else {
                writeInt(1)
                location.writeToParcel(this, flags)
            }
            writeString(phoneNumber)
            if (wheelchairAccessible == null) writeInt(0) else {
                writeInt(1)
                // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
                // flag.
                writeInt(if (wheelchairAccessible!!) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexRoomDetails> = Creator()
    }

    class Creator : Parcelable.Creator<PriveRexRoomDetails> {

        override fun createFromParcel(parcel: Parcel): PriveRexRoomDetails {
            return with (parcel) {
                PriveRexRoomDetails(
                    readSerializable() as OffsetDateTime,
                    readSerializable() as OffsetDateTime,
                    if (readInt() != 0) Address.CREATOR.createFromParcel(this) else null,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) {
                        val size = readInt()
                        // The ArrayList is presized to the count read just before it and then
                        // filled with exactly that many entries.
                        ArrayList<RoomFeature>(size).apply { for (i in 0 until size) add(RoomFeature.valueOf(readString()!!)) }
                    } else null,
                    if (readInt() != 0) LocationProduct.CREATOR.createFromParcel(this) else null,
                    readString(),
                    if (readInt() != 0) readInt() != 0 else null
                )
            }
        }

        override fun newArray(size: Int): Array<PriveRexRoomDetails?> { return arrayOfNulls(size) }
    }
}
