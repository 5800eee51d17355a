/*
 * Carries the same JSON-mapped metering point fields as GalsaLiaMeteringPoint, without the data
 * list and dataInterval, and is Parcelable through a hand-written layout. Creator.createFromParcel
 * reads back exactly what writeToParcel writes, in the same order: identifier, interval count and
 * names, type, unit, then optional values behind presence ints. description relies on Parcel's own
 * null handling for strings.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GalsaLiaMeteringPointBase(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "supportedIntervals") val supportedIntervals: List<GalsaLiaDataInterval>,
    @Json(name = "type") val type: GalsaLiaEnergyForm,
    @Json(name = "unit") val unit: String,
    @Json(name = "dataOverview") val dataOverview: GalsaLiaDataComparison? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "goal") val goal: Double? = null,
    @Json(name = "sum") val sum: Double? = null
) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsaLiaMeteringPointBase> = Creator()
    }

    class Creator : Parcelable.Creator<GalsaLiaMeteringPointBase> {
        /**
         * Each read here pairs with one write in writeToParcel below, so adding a field means
         * adding it at the same place in both.
         */
        override fun createFromParcel(parcel: Parcel): GalsaLiaMeteringPointBase {
            val identifier = parcel.readString()!!
            val listSize = parcel.readInt()
            // listSize decides how many interval names follow; with 0 the list is empty and the
            // next string read is type.
            val supportedIntervals =
                List(listSize) { GalsaLiaDataInterval.valueOf(parcel.readString()!!) }
            // valueOf throws IllegalArgumentException if the stored name matches no
            // GalsaLiaEnergyForm constant.
            val type = GalsaLiaEnergyForm.valueOf(parcel.readString()!!)
            val unit = parcel.readString()!!
            // A zero flag gives null, and the comparison's fields are then never read.
            val dataOverview =
                if (parcel.readInt() == 0) null
                else GalsaLiaDataComparison.CREATOR.createFromParcel(parcel)
            // A null description comes back as null here without any flag.
            val description = parcel.readString()

            val goal =
                if (parcel.readInt() == 0) null
                else parcel.readDouble()

            // Reading stops after sum, so nothing follows in this layout.
            val sum =
                if (parcel.readInt() == 0) null
                else parcel.readDouble()

            return GalsaLiaMeteringPointBase(
                identifier = identifier,
                supportedIntervals = supportedIntervals,
                type = type,
                unit = unit,
                dataOverview = dataOverview,
                description = description,
                goal = goal,
                sum = sum
            )
        }

        override fun newArray(size: Int): Array<GalsaLiaMeteringPointBase?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes the same layout as the first eight fields of GalsaLiaMeteringPoint, ending after
     * sum with no data or dataInterval entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeInt(supportedIntervals.size)
        // Each interval goes in as its name, which the reader turns back into a constant with
        // valueOf.
        supportedIntervals.forEach { parcel.writeString(it.name) }
        parcel.writeString(type.name)
        parcel.writeString(unit)

        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (dataOverview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested comparison writes its own fields inline right after the presence flag.
            dataOverview.writeToParcel(parcel, flags)
        }


        parcel.writeString(description)

        if (goal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(goal)
        }

        if (sum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sum)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}
