/*
 * Carries one recurring ride-sharing ride, decoded from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable (it is also marked Serializable).
 * writeToParcel flattens the fields in declaration order, and Creator.createFromParcel reads them
 * back in exactly that order, so the two methods form one layout that must change together. Nested
 * locations delegate to RideSharingLocation's own write and CREATOR, while enums travel as their
 * name strings.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.LinkedHashSet

/**
 * identifier and title are the only required properties; every other property defaults to null
 * when absent from the JSON or the constructor call.
 */
@JsonClass(generateAdapter = true)
data class RideSharingRecurringRide(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "title") val title: String,
    @Json(name = "arrivalTime") val arrivalTime: String? = null,
    @Json(name = "communities") val communities: List<String>? = null,
    @Json(name = "departureTime") val departureTime: String? = null,
    @Json(name = "destination") val destination: RideSharingLocation? = null,
    @Json(name = "origin") val origin: RideSharingLocation? = null,
    @Json(name = "state") val state: RideSharingRecurringRideState? = null,
    @Json(name = "weekdays") val weekdays: Set<DayOfWeek>? = null,
    @Json(name = "category") val category: TripClassification? = null,
    @Json(name = "message") val message: String? = null
) : Serializable, Parcelable {

    // Nullable objects, enums and sets are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // identifier and title are written without a flag because the reader assumes they are
        // non-null and unwraps them with !!.
        dest.writeString(identifier)
        dest.writeString(title)
        dest.writeString(arrivalTime)
        // writeStringList records a null list as length -1, which createStringArrayList turns back
        // into null, so no extra flag is needed here.
        dest.writeStringList(communities)
        dest.writeString(departureTime)
        if (destination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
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
            // For weekdays {MONDAY, FRIDAY} this writes 1, 2, "MONDAY", "FRIDAY"; the count tells
            // the reader how many names follow.
            dest.writeInt(weekdays.size)
            weekdays.forEach { dest.writeString(it.name) }
        }
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(category.name)
        }
        dest.writeString(message)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSharingRecurringRide> = Creator()
    }

    class Creator : Parcelable.Creator<RideSharingRecurringRide> {
        override fun createFromParcel(source: Parcel): RideSharingRecurringRide {
            val identifier = source.readString()!!
            val title = source.readString()!!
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
                // valueOf throws IllegalArgumentException if the stored name matches no entry, so
                // renaming an enum constant breaks reading a parcel written with the old name.
                RideSharingRecurringRideState.valueOf(source.readString()!!)
            }

            val weekdays = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                // LinkedHashSet keeps the names in the order they were written, so the iteration
                // order of the original set is reproduced.
                val set = LinkedHashSet<DayOfWeek>(size)
                repeat(size) {
                    set.add(DayOfWeek.valueOf(source.readString()!!))
                }
                set
            }

            val category = if (source.readInt() == 0) {
                null
            } else {
                TripClassification.valueOf(source.readString()!!)
            }

            val message = source.readString()

            // The arguments are positional and must stay in constructor order.
            return RideSharingRecurringRide(
                identifier,
                title,
                arrivalTime,
                communities,
                departureTime,
                destination,
                origin,
                state,
                weekdays,
                category,
                message
            )
        }

        override fun newArray(size: Int): Array<RideSharingRecurringRide?> {
            return arrayOfNulls(size)
        }
    }
}
