/*
 * Models one stop in a timetable with every property optional and defaulting to null, so Moshi can
 * decode JSON that has any subset of the keys. The Parcelable form writes the fields in
 * constructor order. It puts an int presence flag of 0 or 1 before each nested object, enum, list
 * or Boolean, while plain strings go through writeString, which carries null by itself.
 * createFromParcel reads that exact sequence, so adding, removing or reordering a field means
 * changing both methods together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class TimetableEntry(
    @param:Json(name = "arrivalLocation")
    val arrivalLocation: TimetableLocation? = null,
    @param:Json(name = "arrivalTime")
    val arrivalTime: StopTime? = null,
    @param:Json(name = "departureLocation")
    val departureLocation: TimetableLocation? = null,
    @param:Json(name = "departureTime")
    val departureTime: StopTime? = null,
    @param:Json(name = "journeyPointId")
    val journeyPointId: String? = null,
    @param:Json(name = "platform")
    val platform: String? = null,
    @param:Json(name = "serviceDestination")
    val serviceDestination: String? = null,
    @param:Json(name = "serviceDirection")
    val serviceDirection: ServiceDirectionDirection? = null,
    @param:Json(name = "serviceOrigin")
    val serviceOrigin: String? = null,
    @param:Json(name = "situations")
    val situations: List<Situation>? = null,
    @param:Json(name = "transitService")
    val transitService: TransitService? = null,
    @param:Json(name = "wheelchairAccessible")
    val wheelchairAccessible: Boolean? = null,
) : Serializable, Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                
                // In the presence flag, 0 means null with nothing following, and 1 means the
                // object's own parcel data follows; the reader checks this flag before it calls
                // the nested CREATOR.
                if (arrivalLocation == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    arrivalLocation.writeToParcel(out, flags)
                }
                
                if (arrivalTime == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    arrivalTime.writeToParcel(out, flags)
                }
                
                if (departureLocation == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    departureLocation.writeToParcel(out, flags)
                }
                
                if (departureTime == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    departureTime.writeToParcel(out, flags)
                }
                
                // Nullable strings need no flag, because Parcel.readString returns null for a
                // string that was written as null.
                out.writeString(journeyPointId)
                out.writeString(platform)
                out.writeString(serviceDestination)
                if (serviceDirection == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // The enum is stored as its constant name and restored with valueOf on read,
                    // so a name missing from ServiceDirectionDirection throws at that point.
                    out.writeString(serviceDirection.name)
                }
                
                out.writeString(serviceOrigin)
                // A non-null list writes the flag 1, then its size, then each Situation. An empty
                // list writes 1 and then 0, which reads back as an empty list, not as null.
                if (situations == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    val situationsTmp = situations
                    out.writeInt(situationsTmp.size)
                    for (element in situationsTmp) {
                        element.writeToParcel(out, flags)
                    }
                    
                }
                
                if (transitService == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    transitService.writeToParcel(out, flags)
                }
                
                // The Boolean uses one int for presence and one for the value: null writes 0,
                // false writes 1 then 0, and true writes 1 then 1.
                if (wheelchairAccessible == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(if (wheelchairAccessible) 1 else 0)
                }
                
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TimetableEntry> = Creator()
            }

            class Creator : Parcelable.Creator<TimetableEntry> {
                /**
                 * Arguments are read by position in the same order the fields were written, twelve
                 * in all, so each readInt here consumes the matching presence flag before the
                 * value it guards.
                 */
                override fun createFromParcel(parcel: Parcel): TimetableEntry =
                TimetableEntry(
                    
                    if (parcel.readInt() == 0) null else TimetableLocation.CREATOR.createFromParcel(parcel),
                    
                    if (parcel.readInt() == 0) null else StopTime.CREATOR.createFromParcel(parcel),
                    
                    if (parcel.readInt() == 0) null else TimetableLocation.CREATOR.createFromParcel(parcel),
                    
                    if (parcel.readInt() == 0) null else StopTime.CREATOR.createFromParcel(parcel),
                    
                    parcel.readString(),
                    
                    parcel.readString(),
                    
                    parcel.readString(),
                    
                    if (parcel.readInt() == 0) null else ServiceDirectionDirection.valueOf(parcel.readString()!!),
                    
                    parcel.readString(),
                    
                    if (parcel.readInt() == 0) null else parcel.run {
                            // The Situation count written after the flag is read first, then that
                            // many entries; a count of 0 gives an empty ArrayList.
                            val size = readInt()
                            ArrayList<Situation>(size).apply { for (index in 0 until size) add(
                                Situation.CREATOR.createFromParcel(parcel)) }
                        },
                    
                    if (parcel.readInt() == 0) null else TransitService.CREATOR.createFromParcel(parcel),
                    
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    
                )
        
                override fun newArray(size: Int): Array<TimetableEntry?> = arrayOfNulls(size)
                }
}
