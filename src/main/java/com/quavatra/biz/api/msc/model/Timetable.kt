/*
 * Pairs a TransitService with its list of ScheduleTimetableEntry items, which Moshi can read from
 * JSON and which can pass through an Android Parcel. The parcel form is a count, then each entry
 * written by its own writeToParcel, then the transit service. createFromParcel reads back that
 * same sequence.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class Timetable(
    @param:Json(name = "timetableEntries")
    val timetableEntries: List<ScheduleTimetableEntry>,
    @param:Json(name = "transitService")
    val transitService: TransitService,
) : Serializable, Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                
                
                val timetableEntriesTmp = timetableEntries
                // The count prefix tells createFromParcel how many entries to read; an empty list
                // writes only 0.
                out.writeInt(timetableEntriesTmp.size)
                for (element in timetableEntriesTmp) {
                    element.writeToParcel(out, flags)
                }
                
                transitService.writeToParcel(out, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Timetable> = Creator()
            }

            class Creator : Parcelable.Creator<Timetable> {
                override fun createFromParcel(parcel: Parcel): Timetable =
                Timetable(
                    
                    parcel.run {
                            // The count and then that many entries are read before the transit
                            // service, so the stream position lines up with writeToParcel; a count
                            // of 3 reads three entries and leaves the parcel at the start of the
                            // TransitService data.
                            val size = readInt()
                            ArrayList<ScheduleTimetableEntry>(size).apply { for (index in 0 until size) add(
                                ScheduleTimetableEntry.CREATOR.createFromParcel(parcel)) }
                        },
                    
                    TransitService.CREATOR.createFromParcel(parcel),
                    
                )
        
                override fun newArray(size: Int): Array<Timetable?> = arrayOfNulls(size)
                }
}
