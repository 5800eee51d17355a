/*
 * Holds one part identifier with an optional list of damage reports, decoded from JSON by its
 * Moshi adapter and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same order: partId first, then the presence flag, count
 * and reports, with each report handled by GreenwheelsTorreTix's own parcel code.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GreenwheelsDamagedPart(

    @Json(name = "partId")
    val partId: String,

    @Json(name = "damageReports")
    val damageReports: List<GreenwheelsTorreTix>? = null,

) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(partId)
            // A null list is written as 0, a present one as 1 followed by its size and items.
            if (damageReports == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(damageReports.size)
                damageReports.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreenwheelsDamagedPart> = Creator()
    }

    class Creator : Parcelable.Creator<GreenwheelsDamagedPart> {
        override fun createFromParcel(parcel: Parcel): GreenwheelsDamagedPart {
            return with(parcel) {
                // Reads fields in write order, and the `!!` throws if partId reads back as null.
                // For the list, the first readInt is the flag and the second is the count, so 0
                // gives null and 1 then 2 reads two reports.
                GreenwheelsDamagedPart(
                    partId = readString()!!,
                    damageReports = if (readInt() == 0 ) null else Array(readInt()) { GreenwheelsTorreTix.CREATOR.createFromParcel(this) }.toList()
                )
            }
        }

        override fun newArray(size: Int): Array<GreenwheelsDamagedPart?> {
            return arrayOfNulls(size)
        }
    }
}
