/*
 * Holds the core schedule of a recurring ride (the fields of RideSharingRecurringRide minus title,
 * category and message) with Moshi JSON mapping and a hand-written Parcelable form. writeToParcel
 * and Creator.createFromParcel share one field order, and the reader takes values back strictly by
 * position. Any write that is reordered, added or removed must therefore be mirrored in the
 * reader.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.LinkedHashSet

/**
 * Only identifier is required; the other properties default to null.
 */
@JsonClass(generateAdapter = true)
data class RideSharingRecurringRideBase(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "arrivalTime") val arrivalTime: String? = null,
    @Json(name = "communities") val communities: List<String>? = null,
    @Json(name = "departureTime") val departureTime: String? = null,
    @Json(name = "destination") val destination: RideSharingLocation? = null,
    @Json(name = "origin") val origin: RideSharingLocation? = null,
    @Json(name = "state") val state: RideSharingRecurringRideState? = null,
    @Json(name = "weekdays") val weekdays: Set<DayOfWeek>? = null,
) : Serializable, Parcelable {

    // Nullable objects, enums and sets are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This value is unflagged because the reader unwraps it with !!, and a null would fail
        // there.
        dest.writeString(identifier)
        dest.writeString(arrivalTime)
        dest.writeStringList(communities)
        dest.writeString(departureTime)
        if (destination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The location writes its own fields directly after the flag, and
            // RideSharingLocation.CREATOR must read them back in the same order.
            destination.writeToParcel(dest, flags)
        }
        if (origin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            origin.writeToParcel(dest, flags)
        }
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(state.name)
        }
        if (weekdays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A set of {SATURDAY, SUNDAY} is written as 1, 2, "SATURDAY", "SUNDAY". An empty set
            // is written as 1, 0 and read back as an empty set, unlike null.
            dest.writeInt(weekdays.size)
            weekdays.forEach { dest.writeString(it.name) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingRecurringRideBase> = Creator()
    }

    class Creator : Parcelable.Creator<RideSharingRecurringRideBase> {
        override fun createFromParcel(source: Parcel): RideSharingRecurringRideBase {
            // A null identifier in the parcel throws NullPointerException here.
            val identifier = source.readString()!!
            val arrivalTime = source.readString()
            val communities = source.createStringArrayList()
            val departureTime = source.readString()

            val destination = if (source.readInt() == 0) {
                null
            } else {
                RideSharingLocation.CREATOR.createFromParcel(source)
            }

            val origin = if (source.readInt() == 0) {
                null
            } else {
                RideSharingLocation.CREATOR.createFromParcel(source)
            }

            val state = if (source.readInt() == 0) {
                null
            } else {
                // An unknown name makes valueOf throw IllegalArgumentException.
                RideSharingRecurringRideState.valueOf(source.readString()!!)
            }

            val weekdays = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                // size is only a capacity hint; repeat reads exactly size names, and LinkedHashSet
                // keeps them in the order they were written.
                val set = LinkedHashSet<DayOfWeek>(size)
                repeat(size) {
                    set.add(DayOfWeek.valueOf(source.readString()!!))
                }
                set
            }

            return RideSharingRecurringRideBase(
                identifier,
                arrivalTime,
                communities,
                departureTime,
                destination,
                origin,
                state,
                weekdays
            )
        }

        /**
         * Returns an array of nulls, sized for the framework to fill.
         */
        override fun newArray(size: Int): Array<RideSharingRecurringRideBase?> {
            return arrayOfNulls(size)
        }
    }
}
