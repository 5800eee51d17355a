/*
 * Holds one log book trip as an immutable record that Moshi maps by the @Json key names and that
 * can also be written to an Android Parcel. writeToParcel and Creator.createFromParcel must read
 * and write the fields in the same order and with the same encodings: strings, serializable
 * timestamps, the classification by enum name, a counted segment list handled by LogBookSegment's
 * own parcel code, and flagged nullable ints. Any field that is added or reordered has to be
 * changed on both sides together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class LogBookEntry(
    @Json(name = "id")
    val id: String,
    @Json(name = "arrivalTime")
    val arrivalTime: OffsetDateTime,
    @Json(name = "classification")
    val classification: TripClassification,
    @Json(name = "departureTime")
    val departureTime: OffsetDateTime,
    @Json(name = "destination")
    val destination: String,
    @Json(name = "distanceInMeters")
    val distanceInMeters: Long,
    @Json(name = "origin")
    val origin: String,
    @Json(name = "segments")
    val segments: List<LogBookSegment>,
    @Json(name = "travelDuration")
    val travelDuration: String,
    @Json(name = "tspId")
    val tspId: String,
    @Json(name = "calories")
    val calories: Int? = null,

    @Json(name = "carbonEmissions")
    val carbonEmissions: Int? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogBookEntry> = Creator()
    }

    class Creator : Parcelable.Creator<LogBookEntry> {
        override fun createFromParcel(source: Parcel): LogBookEntry {
            // valueOf throws IllegalArgumentException if the parcel holds a name the
            // TripClassification enum lacks, and each !! read assumes the matching write was a
            // non-null string.
            return LogBookEntry(
                source.readString()!!,
                source.readSerializable() as OffsetDateTime,
                TripClassification.valueOf(source.readString()!!),
                source.readSerializable() as OffsetDateTime,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                run {
                    // Segments are written as a count followed by each segment
                    val count = source.readInt()
                    // The list is presized to the written count, and a count of 0 gives an empty
                    // list.
                    val list = ArrayList<LogBookSegment>(count)
                    for (index in 0 until count) {
                        list.add(LogBookSegment.CREATOR.createFromParcel(source))
                    }
                    list
                },
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<LogBookEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // OffsetDateTime goes through Java serialization, which is why createFromParcel casts the
        // result of readSerializable back to OffsetDateTime.
        dest.writeSerializable(arrivalTime)
        // The enum is stored by its name, so renaming a TripClassification constant breaks reading
        // parcels that hold the old name.
        dest.writeString(classification.name)
        dest.writeSerializable(departureTime)
        dest.writeString(destination)
        dest.writeLong(distanceInMeters)
        dest.writeString(origin)
        dest.writeInt(segments.size)
        for (segment in segments) {
            // Segments are written inline with the same flags rather than as nested Parcelables,
            // which matches the direct LogBookSegment.CREATOR call on the read side.
            segment.writeToParcel(dest, flags)
        }
        dest.writeString(travelDuration)
        dest.writeString(tspId)
        // Nullable ints: a 0/1 presence flag, then the value if present
        if (calories == null) {
            dest.writeInt(0)
        } else {
            // For calories 250 this writes 1 and then 250; createFromParcel reads the 1 and then
            // takes 250, while a 0 flag makes it read nothing further.
            dest.writeInt(1)
            dest.writeInt(calories)
        }
        if (carbonEmissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(carbonEmissions)
        }

    }

    /**
     * Returning 0 declares that the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
