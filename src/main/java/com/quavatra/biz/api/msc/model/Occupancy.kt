/*
 * Holds a time frame as two offset date-times taken from the JSON fields "end" and "start". Both
 * go through Java serialization when parceled, end first and then start. Nothing checks that start
 * comes before end.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * A time frame.
 */
@JsonClass(generateAdapter = true)
public data class Occupancy(
  @Json(name = "end") public val end: OffsetDateTime,
  @Json(name = "start") public val start: OffsetDateTime,
) : Serializable, Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
    writeSerializable(end)
    writeSerializable(start)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Occupancy> = object : Parcelable.Creator<Occupancy> {
      public override fun createFromParcel(parcel: Parcel): Occupancy = with(parcel) {
        // Kotlin evaluates the arguments in the order they are written, so end is read before
        // start, matching the write order. A value that is not an OffsetDateTime makes the cast
        // throw.
        Occupancy(end = readSerializable() as OffsetDateTime, start = readSerializable() as
            OffsetDateTime)
      }

      public override fun newArray(size: Int): Array<Occupancy?> = arrayOfNulls(size)
    }
  }
}
