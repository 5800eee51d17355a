/*
 * Holds a size and an optional list of IntegerEntry values that travel as JSON through its Moshi
 * adapter, as Java serialization, or as an Android Parcel. writeToParcel and CREATOR must stay
 * mirror images: the fields are written and read back in the same order, and the list is flattened
 * into a presence flag, a count and each entry's own parcel form.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationBaseCluster(
    @Json(name = "size") val propertySize: Int,
    @Json(name = "locationGroups") val locationGroups: List<IntegerEntry>? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    /**
     * Example: size 3 with two entries writes the ints 3, 1, 2 and then both entries, while a null
     * list writes just 3, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(propertySize)
            // A leading 0/1 flag marks whether the list follows, then its size and entries.
            locationGroups?.let {
                writeInt(1)
                writeInt(it.size)
                for (entry in it) entry.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationBaseCluster> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                LocationBaseCluster(
                    readInt(),
                    if (readInt() != 0) {
                        val size = readInt()
                        ArrayList<IntegerEntry>(size).apply {
                            repeat(size) { add(IntegerEntry.CREATOR.createFromParcel(parcel)) }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LocationBaseCluster>(size)
        }
    }
}
