/*
 * Holds an optional day and month, parsed from JSON and passed through Android Parcels.
 * writeToParcel writes each field as a 0 flag for null, or a 1 flag followed by the value, and
 * CREATOR reads them back in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SeasonEnd(
    @Json(name = "day")
        val day: Int? = null,
    @Json(name = "month")
        val month: Int? = null,
) : Serializable, android.os.Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(out: android.os.Parcel, flags: Int) {
    out.apply {
        // For example, day 31 with month null becomes the ints 1, 31, 0.
        if (day == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(day)
        }
      if (month == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(month)
        }
      
    }
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeasonEnd> = object : Parcelable.Creator<SeasonEnd> {
      // A flag of 0 means no value int follows.
      override fun createFromParcel(parcel: android.os.Parcel): SeasonEnd {
        val day = if (0 == parcel.readInt()) {
          null
        } else {
          parcel.readInt()
        }
        val month = if (0 == parcel.readInt()) {
          null
        } else {
          parcel.readInt()
        }
        return SeasonEnd(day, month)
      }
      override fun newArray(size: Int) = arrayOfNulls<SeasonEnd>(size)
    }
  }
}
