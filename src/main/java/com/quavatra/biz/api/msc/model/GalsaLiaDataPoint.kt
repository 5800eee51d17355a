/*
 * Describes a value over a time range from "from" to "to", where value may be absent. Moshi reads
 * and writes it as JSON. As a Parcelable, writeToParcel and CREATOR must stay in the same field
 * order: from, to, a presence flag, then the double.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class GalsaLiaDataPoint(
    @Json(name = "from")
    val from: OffsetDateTime,
    @Json(name = "to")
    val to: OffsetDateTime,
    @Json(name = "value")
    val value: Double? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The OffsetDateTime values go in as Serializable objects, and createFromParcel casts them
        // back in the same order.
        parcel.writeSerializable(this.from)
        parcel.writeSerializable(this.to)
        // The primitive writeDouble cannot carry null, so the flag 0 or 1 records whether a double
        // follows.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GalsaLiaDataPoint> {

            override fun createFromParcel(source: Parcel): GalsaLiaDataPoint {
                // Arguments are read left to right, which matches the write order; a flag of 0
                // skips reading the double.
                return GalsaLiaDataPoint(
                    source.readSerializable() as OffsetDateTime,
                    source.readSerializable() as OffsetDateTime,
                    if (source.readInt() == 0) null else source.readDouble()
                )
            }

            override fun newArray(size: Int): Array<GalsaLiaDataPoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
