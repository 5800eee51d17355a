package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

/**
 * An energy monitoring installation.
 */
@JsonClass(generateAdapter = true)
data class GalsaLia(
    /**
     * Display name of the energy monitoring installation.
     */
    @Json(name = "displayName")
    val displayName: String,
    /**
     * The identification code of the energy monitoring installation.
     */
    @Json(name = "id")
    val id: String,
    /**
     * The metering points of the energy monitoring installation, if any.
     */
    @Json(name = "meteringPoints")
    val meteringPoints: List<GalsaLiaMeteringPointBase>? = null,
) : Serializable, Parcelable {

    /**
     * Writes follow the order createFromParcel reads: displayName, id, then the flagged
     * meteringPoints list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(id)
        // A leading 0 marks a missing list, a 1 is followed by the size and the items
        if (meteringPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(meteringPoints.size)
            meteringPoints.forEach { next ->
                next.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsaLia> = Creator()
    }

    class Creator : Parcelable.Creator<GalsaLia> {
        /**
         * Reads in the order writeToParcel wrote. The !! calls hold because both strings are
         * non-null properties and are always written.
         */
        override fun createFromParcel(parcel: Parcel): GalsaLia {
            val displayName = parcel.readString()!!
            val id = parcel.readString()!!
            val meteringPoints: ArrayList<GalsaLiaMeteringPointBase>?
            if (parcel.readInt() == 0) {
                meteringPoints = null
            } else {
                // Only reached when the flag was 1. A size of 0 gives an empty list, which stays
                // distinct from a missing one.
                val size = parcel.readInt()
                meteringPoints = ArrayList(size)
                for (index in 0 until size) {
                    meteringPoints.add(GalsaLiaMeteringPointBase.CREATOR.createFromParcel(parcel))
                }
            }
            return GalsaLia(displayName, id, meteringPoints)
        }

        override fun newArray(size: Int) = Array<GalsaLia?>(size) { null }
    }
}
