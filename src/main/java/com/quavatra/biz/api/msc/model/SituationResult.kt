/*
 * Holds a list of Situation objects, parsed from a situations JSON member and passed between
 * Android components through a Parcel.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SituationResult(
    @Json(name = "situations")
    val situations: List<Situation>
) : Serializable, Parcelable {

    /**
     * The count is written first so createFromParcel knows how many entries follow. Each entry is
     * written by Situation itself, so its layout must match what Situation.CREATOR reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(situations.size)
        for (situation in situations) {
            situation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SituationResult> {
        override fun createFromParcel(parcel: Parcel): SituationResult {
            // It reads in the order writeToParcel wrote: the count, then that many Situation
            // records. A count of zero gives an empty list.
            val size = parcel.readInt()
            val situations = ArrayList<Situation>(size)
            for (index in 0 until size) {
                situations.add(Situation.CREATOR.createFromParcel(parcel))
            }
            return SituationResult(situations)
        }

        override fun newArray(size: Int): Array<SituationResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SituationResult> = Creator()
    }
}
