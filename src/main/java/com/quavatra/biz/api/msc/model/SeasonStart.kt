/*
 * Holds an optional day and month, read from JSON under the keys "day" and "month" and flattened
 * into a Parcel by writeToParcel and CREATOR, which must handle the fields in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SeasonStart(@Json(name="day")
val day: Int? = null,
@Json(name="month")
val month: Int? = null) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun  writeToParcel(out: Parcel, flags: Int) {
        // Each field is written as a presence flag, 0 for null or 1, followed by the value when
        // present, so day=5 with month=null writes 1, 5, 0.
        if(day == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(day) }
        if(month == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(month) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SeasonStart> {
            override fun createFromParcel(parcel: Parcel): SeasonStart {
                val day : Int? =  if(parcel.readInt() == 0) null else   parcel.readInt()
                val month : Int? =  if(parcel.readInt() == 0) null else   parcel.readInt()
                return SeasonStart(day, month)
            }
            override fun newArray(size: Int): Array<SeasonStart?> = arrayOfNulls(size)
        }
    }
}
