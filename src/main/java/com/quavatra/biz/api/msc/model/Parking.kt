/*
 * Describes one parking facility whose properties are all optional; Moshi reads it from JSON and
 * Android components pass it to each other as a Parcelable. writeToParcel and
 * Creator.createFromParcel form a hand-matched pair. Each nullable number, enum or list is written
 * as a 1/0 presence flag followed by its value, while strings rely on Parcel's own null handling,
 * so both sides must list the fourteen properties in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Parking(
    @Json(name = "area")
    val area: BoundingBox? = null,
    @Json(name = "availabilityProbability")
    val availabilityProbability: AvailabilityProbability? = null,
    @Json(name = "availableSpaces")
    val availableSpaces: Int? = null,
    @Json(name = "capacity")
    val capacity: Int? = null,
    @Json(name = "contractParkerUrl")
    val contractParkerUrl: String? = null,
    @Json(name = "features")
    val features: List<ParkingFeature>? = null,
    @Json(name = "lane")
    val lane: String? = null,
    @Json(name = "maxHeight")
    val maxHeight: Int? = null,
    @Json(name = "maxLength")
    val maxLength: Int? = null,
    @Json(name = "maxWeight")
    val maxWeight: Int? = null,
    @Json(name = "maxWidth")
    val maxWidth: Int? = null,
    @Json(name = "preBookingUrl")
    val preBookingUrl: String? = null,
    @Json(name = "type")
    val type: ParkingType? = null,
    @Json(name = "usageUrl")
    val usageUrl: String? = null
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The run block returns the Unit of its last call, not null, so the elvis branch that
        // writes 0 runs only when area itself is null.
        area?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        availabilityProbability?.run {
            parcel.writeInt(1)
            // Enums are stored by constant name, not by their JSON name, and are restored with
            // valueOf.
            parcel.writeString(name)
        } ?: parcel.writeInt(0)
        availableSpaces?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        capacity?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        // Strings carry no flag because writeString accepts null and readString returns it.
        parcel.writeString(contractParkerUrl)
        features?.run {
            parcel.writeInt(1)
            // A present list is written as flag 1, then the element count, then each element's
            // name. For example, [ROOFED, ELEVATOR] becomes 1, 2, "ROOFED", "ELEVATOR".
            parcel.writeInt(this.size)
            this.forEach { parcel.writeString(it.name) }
        } ?: parcel.writeInt(0)
        parcel.writeString(lane)
        maxHeight?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        maxLength?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        maxWeight?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        maxWidth?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(preBookingUrl)
        type?.run {
            parcel.writeInt(1)
            parcel.writeString(this.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(usageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Parking> {
        override fun createFromParcel(parcel: Parcel): Parking {
            return Parking(
                if (parcel.readInt() != 0) BoundingBox.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt().takeIf { v -> v != 0 }?.let { AvailabilityProbability.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { v -> v != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { v -> v != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { v -> v != 0 }?.let {
                    parcel.run {
                        // The list length comes from the count written after the flag, and each
                        // element is read as one string.
                        MutableList(readInt()) { ParkingFeature.valueOf(parcel.readString()!!) }
                    }
                },
                parcel.readString(),
                parcel.readInt().takeIf { v -> v != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { v -> v != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { v -> v != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { v -> v != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { v -> v != 0 }?.let { ParkingType.valueOf(parcel.readString()!!) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Parking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parking> = Creator()
    }
}
