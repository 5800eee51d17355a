/*
 * Holds one stop's timetable row as nullable values, filled from JSON keys of the same names and
 * passed between Android components as a Parcel. writeToParcel writes the fields in declaration
 * order. Before each field that is not a plain string it writes an int flag.
 * CREATOR.createFromParcel reads the fields back in exactly that order to rebuild the entry.
 * Nested StopTime and Situation values go through their own Parcelable code, so those reads and
 * writes must also stay aligned.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable

/**
 * Every parameter defaults to null, so JSON holding any subset of these keys, even none, still
 * yields an instance.
 */
@JsonClass(generateAdapter = true)
data class ScheduleTimetableEntry(
    @Json(name = "arrivalTime")
        val arrivalTime: StopTime? = null,
    @Json(name = "departureTime")
        val departureTime: StopTime? = null,
    @Json(name = "journeyPointId")
        val journeyPointId: String? = null,
    @Json(name = "platform")
        val platform: String? = null,
    @Json(name = "serviceDestination")
        val serviceDestination: String? = null,
    @Json(name = "serviceDirection")
        val serviceDirection: ServiceDirectionDirection? = null,
    @Json(name = "serviceOrigin")
        val serviceOrigin: String? = null,
    @Json(name = "situations")
        val situations: List<Situation>? = null,
    @Json(name = "wheelchairAccessible")
        val wheelchairAccessible: Boolean? = null,
) : Serializable, android.os.Parcelable {
  /**
   * Zero declares that the parcel holds no file descriptors.
   */
  override fun describeContents() = 0
  override fun writeToParcel(out: android.os.Parcel, flags: Int) {
    out.apply {
        // Each optional object field is prefixed by 0 for null or 1 for present, and the reader
        // calls StopTime.CREATOR only after seeing 1, so the flag must come first.
        if (arrivalTime == null) {
          writeInt(0)
        } else {
          writeInt(1)
          arrivalTime.writeToParcel(out, flags)
        }
      if (departureTime == null) {
          writeInt(0)
        } else {
          writeInt(1)
          departureTime.writeToParcel(out, flags)
        }
      // Strings carry no flag because writeString encodes null itself and readString returns it.
      writeString(journeyPointId)
      writeString(platform)
      writeString(serviceDestination)
      if (serviceDirection == null) {
          writeInt(0)
        } else {
          writeInt(1)
          // The enum is written by name rather than ordinal, so reordering its constants keeps
          // parcels readable, but a renamed constant makes valueOf throw on read.
          writeString(serviceDirection.name)
        }
      writeString(serviceOrigin)
      if (situations == null) {
          writeInt(0)
        } else {
          // presence flag, then the size, then each element
          writeInt(1)
          writeInt(situations.size)
          val itor = situations.iterator()
          // Elements are written in list order, which the reader restores one by one.
          while (itor.hasNext()) itor.next().writeToParcel(out, flags)
        }
      if (wheelchairAccessible == null) {
          writeInt(0)
        } else {
          writeInt(1)
          // A Boolean takes two ints: 1,1 for true, 1,0 for false, against a single 0 for null.
          writeInt(if (wheelchairAccessible) 1 else 0)
        }
      
    }
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ScheduleTimetableEntry> = object :
        Parcelable.Creator<ScheduleTimetableEntry> {
      // Reads must mirror writeToParcel step for step, because one missed or extra read shifts
      // every later value.
      override fun createFromParcel(parcel: android.os.Parcel): ScheduleTimetableEntry {
        val arrivalTime = if (0 == parcel.readInt()) {
          null
        } else {
          StopTime.CREATOR.createFromParcel(parcel)
        }
        val departureTime = if (0 == parcel.readInt()) {
          null
        } else {
          StopTime.CREATOR.createFromParcel(parcel)
        }
        val journeyPointId = parcel.readString()
        val platform = parcel.readString()
        val serviceDestination = parcel.readString()
        val serviceDirection = if (0 == parcel.readInt()) {
          null
        } else {
          // The !! relies on a name following the 1 flag, and valueOf throws
          // IllegalArgumentException for a name ServiceDirectionDirection lacks.
          ServiceDirectionDirection.valueOf(parcel.readString()!!)
        }
        val serviceOrigin = parcel.readString()
        val situations = if (0 == parcel.readInt()) {
          null
        } else {
          val size = parcel.readInt()
          // Capacity comes from the written count, so the list is never resized while filling.
          val list = ArrayList<Situation>(size)
          for (index in 0 until size) {
            list.add(Situation.CREATOR.createFromParcel(parcel))
          }
          list
        }
        val wheelchairAccessible = if (0 == parcel.readInt()) {
          null
        } else parcel.readInt() != 0
        return ScheduleTimetableEntry(
            arrivalTime,
            departureTime,
            journeyPointId,
            platform,
            serviceDestination,
            serviceDirection,
            serviceOrigin,
            situations,
            wheelchairAccessible
        )
      }
      // The platform fills the returned array of nulls.
      override fun newArray(size: Int) = arrayOfNulls<ScheduleTimetableEntry>(size)
    }
  }
}
