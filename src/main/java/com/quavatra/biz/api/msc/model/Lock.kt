/*
 * Models a lock as Moshi reads it from JSON and carries it between Android components as a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order: the four
 * strings, the accessibility flag, then the two optional fields, each preceded by a presence
 * marker. Any field added later needs matching steps in both methods.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

/**
 * When the JSON omits autolockDuration or accessTimes, they default to null.
 */
@JsonClass(generateAdapter = true)
data class Lock(
    @Json(name = "id")
    val id: String,
    @Json(name = "locationNote")
    val locationNote: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "serialNumber")
    val serialNumber: String,
    @Json(name = "currentlyAccessible")
    val currentlyAccessible: Boolean,
    @Json(name = "autolockDuration")
    val autolockDuration: Int? = null,
    @Json(name = "accessTimes")
    val accessTimes: List<WeektimeInterval>? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(locationNote)
        parcel.writeString(name)
        parcel.writeString(serialNumber)
        // A Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (currentlyAccessible) 1 else 0)
        // A nullable Int is written as a presence marker followed by the value only when present,
        // so 30 becomes 1, 30 and null becomes just 0.
        if (autolockDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autolockDuration)
        }
        if (accessTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes before the items so the reader knows how many
            // WeektimeInterval records follow; each item writes its own fields.
            parcel.writeInt(accessTimes.size)
            for (item in accessTimes) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Lock> {
        override fun createFromParcel(parcel: Parcel): Lock {
            // The !! holds because writeToParcel always writes these four strings, and they are
            // non-null properties.
            val id = parcel.readString()!!
            val locationNote = parcel.readString()!!
            val name = parcel.readString()!!
            val serialNumber = parcel.readString()!!
            val currentlyAccessible = parcel.readInt() != 0
            // The marker is read first and the value only when the marker is nonzero, which keeps
            // the parcel position aligned with what was written.
            val autolockDuration = if (parcel.readInt() == 0) null else parcel.readInt()
            val accessTime = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val array = ArrayList<WeektimeInterval>(size)
                repeat(size) {
                    // Each element is rebuilt through WeektimeInterval.CREATOR in the order it was
                    // written.
                    array.add(WeektimeInterval.CREATOR.createFromParcel(parcel))
                }
                array
            }
            return Lock(
                id,
                locationNote,
                name,
                serialNumber,
                currentlyAccessible,
                autolockDuration,
                accessTime,
            )
        }

        override fun newArray(size: Int): Array<Lock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lock> = Creator()
    }
}
