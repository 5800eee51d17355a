/*
 * Holds one stop's platform and four optional lists of schedule, timetable, transit-service and
 * transportation data. It is read from JSON through the Moshi adapter that @JsonClass requests,
 * and it moves between Android components as a Parcelable or through Java serialization. Every
 * property is nullable with a null default, so any subset may be absent. writeToParcel and
 * Creator.createFromParcel share one field order and one flag scheme, and changing either side
 * alone misaligns every later read.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationStop(

    @Json(name = "platform")
    val platform: String? = null,

    @Json(name = "schedule")
    val schedule: List<Timetable>? = null,

    @Json(name = "timetable")
    val timetable: List<TimetableEntry>? = null,

    @Json(name = "transitServices")
    val transitServices: List<TransitService>? = null,

    @Json(name = "transportations")
    val transportations: List<Transportation>? = null,

) : Serializable, Parcelable {

    // Each list is written as a presence flag, its size and then its elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString gives it back, so the platform needs no presence
        // flag.
        parcel.writeString(platform)
        if (schedule == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(schedule.size)
            // Elements are written back to back with no flag of their own, so the reader must call
            // Timetable.CREATOR exactly size times. For two entries the parcel holds 1, 2 and then
            // two Timetable records, while a null list is a single 0.
            for (i in schedule) i.writeToParcel(parcel, flags)
        }
        if (timetable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(timetable.size)
            for (i in timetable) i.writeToParcel(parcel, flags)
        }
        if (transitServices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(transitServices.size)
            for (i in transitServices) i.writeToParcel(parcel, flags)
        }
        if (transportations == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(transportations.size)
            // Transportation values are stored as their name strings rather than through
            // writeToParcel, and they come back through valueOf.
            for (i in transportations) parcel.writeString(i.name)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocationStop> {
        override fun createFromParcel(parcel: Parcel): LocationStop {
            val platform = parcel.readString()
            // A 0 flag means the list was null; any other value is followed by the size and that
            // many elements.
            val schedule = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Timetable>(size)
                repeat(size) { list.add(Timetable.CREATOR.createFromParcel(parcel)) }
                list
            }
            val timetable = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<TimetableEntry>(size)
                repeat(size) { list.add(TimetableEntry.CREATOR.createFromParcel(parcel)) }
                list
            }
            val transitServices = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<TransitService>(size)
                repeat(size) { list.add(TransitService.CREATOR.createFromParcel(parcel)) }
                list
            }
            val transportations = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Transportation>(size)
                // Both the !! and valueOf throw if the string is null or matches no Transportation
                // constant.
                repeat(size) { list.add(Transportation.valueOf(parcel.readString()!!)) }
                list
            }
            return LocationStop(platform, schedule, timetable, transitServices, transportations)
        }

        override fun newArray(size: Int): Array<LocationStop?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationStop> = Creator()
    }
}
