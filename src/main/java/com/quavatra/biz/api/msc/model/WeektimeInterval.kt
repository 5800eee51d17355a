/*
 * Pairs a day of the week with an optional list of time intervals. A generated adapter handles the
 * JSON form, and the object is also flattened into an Android Parcel. The parcel layout is the
 * day's enum name, a presence flag, and, when the list is non-null, its size followed by each
 * TimeInterval written by its own writeToParcel.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class WeektimeInterval(
    @Json(name = "dayOfWeek")
    val dayOfWeek: DayOfWeek,
    @Json(name = "intervals")
    val intervals: List<TimeInterval>? = null,
) : Serializable, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeString(dayOfWeek.name)
    // The flag keeps null and empty apart. Null writes 0, while an empty list writes 1 then size 0
    // and is read back as an empty list.
    if (intervals == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(intervals.size)
      intervals.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WeektimeInterval> = object : Parcelable.Creator<WeektimeInterval> {
      override fun createFromParcel(parcel: Parcel): WeektimeInterval {
        return WeektimeInterval(
          dayOfWeek = DayOfWeek.valueOf(parcel.readString()!!),
          intervals = if (parcel.readInt() == 0) {
            null
          } else {
            // Reads the size, then calls TimeInterval's creator that many times, so
            // TimeInterval.writeToParcel and its creator must consume exactly the same data.
            MutableList(parcel.readInt()) {
              TimeInterval.CREATOR.createFromParcel(parcel)
            }
          },
        )
      }

      override fun newArray(size: Int): Array<WeektimeInterval?> {
        return arrayOfNulls(size)
      }
    }
  }
}
