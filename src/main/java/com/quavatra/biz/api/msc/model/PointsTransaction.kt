/*
 * Holds one points transaction, an amount with its date and label, read from JSON by a Moshi
 * adapter and passed as a Parcelable. The parcel layout is an int, a serialized date and then a
 * string, and createFromParcel must read them in that same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PointsTransaction(
    @Json(name = "amount") val amount: Int,
    @Json(name = "date") val date: OffsetDateTime,
    @Json(name = "label") val label: String,
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        // Parcel has no dedicated method for OffsetDateTime, so the date travels through Java
        // serialization and is cast back on read.
        parcel.writeSerializable(date)
        parcel.writeString(label)
    }

    class Creator : Parcelable.Creator<PointsTransaction> {
        override fun createFromParcel(parcel: Parcel): PointsTransaction {
            return PointsTransaction(
                parcel.readInt(),
                parcel.readSerializable() as OffsetDateTime,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PointsTransaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsTransaction> = Creator()
    }
}
