/*
 * Holds a stop's optional list of transit services and optional list of transportation values,
 * with a generated Moshi adapter for JSON and Parcelable support for Android parcels.
 * writeToParcel and Creator.createFromParcel must stay in step: for each list in turn they use a
 * presence flag (0 for null, 1 otherwise), then the size, then the elements. Transit services
 * write and read themselves through their own parcel code, while transportation values travel only
 * as their names and are rebuilt with valueOf.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationBaseStop(
    @Json(name = "transitServices")
    val transitServices: List<TransitService>? = null,
    @Json(name = "transportations")
    val transportations: List<Transportation>? = null
): Serializable, Parcelable {
    /**
     * 0 declares no special parcel contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null and empty differ on the wire: null writes only flag 0, while an empty list writes
        // flag 1 and size 0 and reads back as an empty list.
        if (transitServices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(transitServices.size)
            transitServices.forEach { it.writeToParcel(dest, flags) }
        }
        if (transportations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(transportations.size)
            // Only the name is stored, so a renamed value makes valueOf throw when it reads a
            // parcel that holds the old name.
            transportations.forEach { dest.writeString(it.name) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationBaseStop> = Creator()
    }

    class Creator : Parcelable.Creator<LocationBaseStop> {
        override fun createFromParcel(parcel: Parcel): LocationBaseStop {
            // Reads mirror writeToParcel's order, and any nonzero flag counts as present.
            val isTransitServices = parcel.readInt() != 0
            val transitServices: ArrayList<TransitService>? =
                if (!isTransitServices) null else {
                    val size = parcel.readInt()
                    // For example, size 3 reads three TransitService records one after another
                    // from the current parcel position.
                    ArrayList<TransitService>(size).also { transitService ->
                        for (i in 0..<size) {
                            transitService.add(TransitService.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

            val isTransportations = parcel.readInt() != 0
            val transportations: ArrayList<Transportation>? =
                if (!isTransportations) null else {
                    val size = parcel.readInt()
                    ArrayList<Transportation>(size).also { transportation ->
                        for (i in 0..<size) {
                            // !! throws if a null string is read, and valueOf throws
                            // IllegalArgumentException for a name it does not know.
                            transportation.add(Transportation.valueOf(parcel.readString()!!))
                        }
                    }
                }

            return LocationBaseStop(transitServices, transportations)
        }

        override fun newArray(size: Int): Array<LocationBaseStop?> {
            return arrayOfNulls(size)
        }
    }
}
