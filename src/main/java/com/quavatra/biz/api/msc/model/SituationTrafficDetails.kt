/*
 * Carries an optional traffic delay text for a situation, readable from JSON and passable through
 * a Parcel.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SituationTrafficDetails(
    @Json(name = "trafficDelay")
    val trafficDelay: String? = null
) : Serializable, Parcelable {

    /**
     * The parcel holds exactly one nullable string, which createFromParcel reads back from the
     * same position. Any added field must be written and read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trafficDelay)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SituationTrafficDetails> {
        override fun createFromParcel(parcel: Parcel): SituationTrafficDetails {
            return SituationTrafficDetails(parcel.readString())
        }

        override fun newArray(size: Int): Array<SituationTrafficDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SituationTrafficDetails> = Creator()
    }
}
