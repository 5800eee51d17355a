/*
 * Holds a points balance and its term, read from JSON by a Moshi adapter and passed as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order, int then
 * string.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PointsSummary(
    @Json(name = "balance") val balance: Int,
    @Json(name = "term") val term: String,
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balance)
        parcel.writeString(term)
    }

    class Creator : Parcelable.Creator<PointsSummary> {
        override fun createFromParcel(parcel: Parcel): PointsSummary {
            return PointsSummary(
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PointsSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the Creator through this static field named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PointsSummary> = Creator()
    }
}
