/*
 * Holds one metering point as Moshi decodes it from JSON by the @Json names, and lets it travel
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel share one
 * fixed order: identifier, interval count and names, type, unit, then the optional fields, each
 * behind a presence int except description. Enum values travel as their name strings and are
 * rebuilt with valueOf, so a name with no matching constant makes reading throw.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GalsaLiaMeteringPoint(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "supportedIntervals") val supportedIntervals: List<GalsaLiaDataInterval>,
    @Json(name = "type") val type: GalsaLiaEnergyForm,
    @Json(name = "unit") val unit: String,
    @Json(name = "dataOverview") val dataOverview: GalsaLiaDataComparison? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "goal") val goal: Double? = null,
    @Json(name = "sum") val sum: Double? = null,
    @Json(name = "data") val data: List<GalsaLiaDataComparison>? = null,
    @Json(name = "dataInterval") val dataInterval: GalsaLiaDataInterval? = null
) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalsaLiaMeteringPoint> = Creator()
    }

    class Creator : Parcelable.Creator<GalsaLiaMeteringPoint> {
        /**
         * Reads must follow exactly the order writeToParcel wrote them, since skipping or
         * reordering one read shifts every later value; each !! throws a NullPointerException if a
         * required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): GalsaLiaMeteringPoint {
            val identifier = parcel.readString()!!
            val listSize = parcel.readInt()
            // The count read just before sets how many name strings are consumed; for example, a
            // count of 2 takes the next two strings.
            val supportedIntervals =
                List(listSize) { GalsaLiaDataInterval.valueOf(parcel.readString()!!) }
            val type = GalsaLiaEnergyForm.valueOf(parcel.readString()!!)
            val unit = parcel.readString()!!
            // Any non-zero flag counts as present, and the nested comparison then reads its own
            // fields from the current parcel position.
            val dataOverview =
                if (parcel.readInt() == 0) null
                else GalsaLiaDataComparison.CREATOR.createFromParcel(parcel)
            // No flag precedes description, because Parcel's writeString and readString carry null
            // themselves.
            val description = parcel.readString()

            val goal =
                if (parcel.readInt() == 0) null
                else parcel.readDouble()

            val sum =
                if (parcel.readInt() == 0) null
                else parcel.readDouble()

            val data =
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { GalsaLiaDataComparison.CREATOR.createFromParcel(parcel) }

            val dataInterval =
                if (parcel.readInt() == 0) null
                else GalsaLiaDataInterval.valueOf(parcel.readString()!!)

            return GalsaLiaMeteringPoint(
                identifier = identifier,
                supportedIntervals = supportedIntervals,
                type = type,
                unit = unit,
                dataOverview = dataOverview,
                description = description,
                goal = goal,
                sum = sum,
                data = data,
                dataInterval = dataInterval
            )
        }

        override fun newArray(size: Int): Array<GalsaLiaMeteringPoint?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Its first eight fields use the same layout that GalsaLiaMeteringPointBase writes, and data
     * and dataInterval follow them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeInt(supportedIntervals.size)
        // Names are written instead of ordinals, so reading depends on the constant names and not
        // on their declaration order.
        supportedIntervals.forEach { parcel.writeString(it.name) }
        parcel.writeString(type.name)
        parcel.writeString(unit)

        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (dataOverview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own layout with the same flags, which
            // GalsaLiaDataComparison.CREATOR must read back.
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

        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes after the presence flag, matching the reader's second readInt.
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        }

        if (dataInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(dataInterval.name)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0
}
