/*
 * Holds one data point plus an optional baseline point, decoded from JSON through Moshi and sent
 * between Android components as a Parcelable. writeToParcel writes the main point, then an int
 * flag, then the baseline only when the flag is 1. CREATOR reads in exactly that order, so both
 * sides must change together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GalsaLiaDataComparison(
    @Json(name = "data")
    val data: GalsaLiaDataPoint,
    @Json(name = "baselineData")
    val baselineData: GalsaLiaDataPoint? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        this.data.writeToParcel(parcel, flags)
        // The flag lets the reader tell a missing baseline (0) from a present one (1) without
        // trying to read a point that was never written.
        if (baselineData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            baselineData.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GalsaLiaDataComparison> {

            override fun createFromParcel(source: Parcel): GalsaLiaDataComparison {
                // Kotlin evaluates the arguments left to right, so the main point is read before
                // the flag, which matches the write order.
                return GalsaLiaDataComparison(
                    GalsaLiaDataPoint.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else GalsaLiaDataPoint.CREATOR.createFromParcel(
                        source,
                    )
                )
            }

            override fun newArray(size: Int): Array<GalsaLiaDataComparison?> {
                return arrayOfNulls(size)
            }
        }
    }
}
