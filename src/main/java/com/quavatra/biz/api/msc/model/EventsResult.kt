/*
 * Holds one page of events as read from JSON by Moshi, and lets the same object be passed through
 * an Android Parcel or Java serialization. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order: page, then events, then userHasRecurringRides. Each nullable field
 * is preceded by an int presence flag, so a null comes back as null rather than as an empty list
 * or false.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * @param userHasRecurringRides Whether the user has recurring rides
 */
@JsonClass(generateAdapter = true)
data class EventsResult (

    @Json(name = "page")
    val page: Page,

    @Json(name = "events")
    val events: List<Event>? = null,

    @Json(name = "userHasRecurringRides")
    val userHasRecurringRides: Boolean? = false

):  Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        page.writeToParcel(out, flags)
        // Presence flag, then size and items
        if (events == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: two events are written as 1, 2, then each event's own data. The reader uses
            // that size to know how many Event records to pull.
            out.writeInt(events.size)
            for (event in events) {
                event.writeToParcel(out, flags)
            }
        }
        // Presence flag, then the value as 0 or 1
        if (userHasRecurringRides == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (userHasRecurringRides) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<EventsResult> {

        override fun createFromParcel(parcel: Parcel): EventsResult {
            val page = Page.CREATOR.createFromParcel(parcel)
            val events: ArrayList<Event>?
            if (parcel.readInt() == 0) {
                events = null
            } else {
                val size = parcel.readInt()
                events = ArrayList(size)
                for (index in 0 until size) {
                    events.add(Event.CREATOR.createFromParcel(parcel))
                }
            }
            // The flag is read first, so the value int is read only when it was written. The pair
            // 1,1 gives true and 1,0 gives false; a lone 0 gives null, not the constructor default
            // of false.
            val userHasRecurringRides = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return EventsResult(page, events, userHasRecurringRides)
        }

        override fun newArray(size: Int): Array<EventsResult?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventsResult> = Creator()
    }
}
