/*
 * Holds one exported logbook trip, which Moshi can read and write and which Android can pass
 * around as a Parcelable. A Parcel stores values without names, so writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Enums travel as their names
 * and date-time values as serialized objects.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.ArrayList

/**
 * When the JSON omits the calories or carbonEmissions key, the field falls back to its null
 * default.
 */
@JsonClass(generateAdapter = true)
data class LogBookExport(
    @Json(name = "id") val id: String,
    @Json(name = "date") val date: LocalDate,
    @Json(name = "arrivalTime") val arrivalTime: OffsetDateTime,
    @Json(name = "classification") val classification: TripClassification,
    @Json(name = "departureTime") val departureTime: OffsetDateTime,
    @Json(name = "destination") val destination: String,
    @Json(name = "distanceInMeters") val distanceInMeters: Long,
    @Json(name = "origin") val origin: String,
    @Json(name = "transportation") val transportation: String,
    @Json(name = "transportModes") val transportModes: List<Transportation>,
    @Json(name = "travelMinutes") val travelMinutes: Long,
    @Json(name = "calories") val calories: Int? = null,
    @Json(name = "carbonEmissions") val carbonEmissions: Int? = null,
) : Serializable, Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(date)
        dest.writeSerializable(arrivalTime)
        // The enum is written by name, so valueOf on the reading side throws
        // IllegalArgumentException for a name it does not know.
        dest.writeString(classification.name)
        dest.writeSerializable(departureTime)
        dest.writeString(destination)
        dest.writeLong(distanceInMeters)
        dest.writeString(origin)
        dest.writeString(transportation)
        // The list is written size-prefixed
        dest.writeInt(transportModes.size)
        transportModes.forEach { dest.writeString(it.name) }
        dest.writeLong(travelMinutes)
        when {
            // Writes a presence flag first: 0 alone for null, otherwise 1 and then the value. For
            // example, calories = 250 writes 1 and then 250.
            calories == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(calories)
            }
        }
        when {
            carbonEmissions == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(carbonEmissions)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogBookExport> = Creator()
    }

    class Creator : Parcelable.Creator<LogBookExport> {
        /**
         * Reads values back in exactly the order writeToParcel wrote them. A null string where a
         * value is required fails the !! with NullPointerException.
         */
        override fun createFromParcel(source: Parcel): LogBookExport =
            LogBookExport(
                id = source.readString()!!,
                date = source.readSerializable() as LocalDate,
                arrivalTime = source.readSerializable() as OffsetDateTime,
                classification = TripClassification.valueOf(source.readString()!!),
                departureTime = source.readSerializable() as OffsetDateTime,
                destination = source.readString()!!,
                distanceInMeters = source.readLong(),
                origin = source.readString()!!,
                transportation = source.readString()!!,
                transportModes = source.readInt().let { count ->
                    ArrayList<Transportation>(count).apply {
                        // Reads exactly the number of names given by the count prefix.
                        repeat(count) {
                            add(Transportation.valueOf(source.readString()!!))
                        }
                    }
                },
                travelMinutes = source.readLong(),
                calories = when {
                    // Reads the flag first and reads the value only when the flag is nonzero,
                    // matching the layout written for calories.
                    source.readInt() == 0 -> null
                    else -> source.readInt()
                },
                carbonEmissions = when {
                    source.readInt() == 0 -> null
                    else -> source.readInt()
                }
            )

        override fun newArray(size: Int): Array<LogBookExport?> = arrayOfNulls(size)
    }
}
