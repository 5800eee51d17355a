/*
 * Holds a pair of opening and closing time strings that are read from JSON and passed between
 * Android components, either as Serializable or through a Parcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OpeningHours(
    @Json(name = "closing")
    val closing: String,
    @Json(name = "opening")
    val opening: String
) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = Creator()
    }

    class Creator : Parcelable.Creator<OpeningHours> {
        override fun createFromParcel(parcel: Parcel): OpeningHours {
            // Reads closing before opening, matching the order in writeToParcel; a null string
            // read from the parcel throws a NullPointerException through the !! operator.
            return OpeningHours(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpeningHours?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(closing)
        out.writeString(opening)
    }

    override fun describeContents(): Int {
        return 0
    }

}
