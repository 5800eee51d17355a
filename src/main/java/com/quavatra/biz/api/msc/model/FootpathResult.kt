/*
 * Carries an optional trip from JSON and lets it travel through an Android Parcel or Java
 * serialization. writeToParcel writes a presence flag before the trip, and Creator reads that flag
 * first, so both sides must keep the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FootpathResult(
    @Json(name = "trip") val trip: Trip? = null
) : Serializable, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A flag of 0 means no trip follows, and 1 means the trip's own fields come next.
        if (trip == null) out.writeInt(0) else {
            out.writeInt(1)
            trip.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FootpathResult> = Creator()
    }

    class Creator : Parcelable.Creator<FootpathResult> {
        override fun createFromParcel(parcel: Parcel) = FootpathResult(
            if (parcel.readInt() == 0) null else Trip.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<FootpathResult>(size)
    }
}
