/*
 * Holds the parking details of a product and supports Moshi JSON, Java serialization and Android
 * Parcels. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * that same order, so the two must change together. Nested values are preceded by an int flag, 0
 * for null and 1 for present.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PriveRexParkingDetails(
  @Json(name = "bookingEndTime") val bookingEndTime: OffsetDateTime? = null,
  @Json(name = "bookingStartTime") val bookingStartTime: OffsetDateTime? = null,
  @Json(name = "doors") val doors: List<Door>? = null,
  @Json(name = "licensePlate") val licensePlate: String? = null,
  @Json(name = "location") val location: LocationProduct? = null

) : Serializable, Parcelable {
  /**
   * Returns 0 because no field writes a file descriptor.
   */
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {

    out.writeSerializable(bookingEndTime)
    out.writeSerializable(bookingStartTime)

    // A leading int marks whether the list is present, followed by its size.
    if (doors == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The size comes before the elements, so the reader can presize its list and know when to
      // stop.
      out.writeInt(doors.size)
      for (door in doors) {
        door.writeToParcel(out, flags)
      }
    }

    out.writeString(licensePlate)

    if (location == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      location.writeToParcel(out, flags)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PriveRexParkingDetails> = object : Parcelable.Creator<PriveRexParkingDetails> {
      override fun createFromParcel(parcel: Parcel): PriveRexParkingDetails {
        // Reads must mirror the write order exactly. The nullable cast accepts the null that
        // writeSerializable records for a missing timestamp.
        val bookingEndTime = parcel.readSerializable() as OffsetDateTime?
        val bookingStartTime = parcel.readSerializable() as OffsetDateTime?

        val doors = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          val list = ArrayList<Door>(size)
          var index = 0
          // A size of 0 gives an empty list rather than null; only the leading 0 flag produces
          // null.
          while (index != size) {
            list.add(Door.CREATOR.createFromParcel(parcel))
            index++
          }
          list
        }

        val licensePlate = parcel.readString()
        // A 0 flag means no location bytes follow, matching the write side.
        val location = if (parcel.readInt() != 0) LocationProduct.CREATOR.createFromParcel(parcel) else null

        return PriveRexParkingDetails(
          bookingEndTime,
          bookingStartTime,
          doors,
          licensePlate,
          location
        )
      }
      override fun newArray(size: Int) = arrayOfNulls<PriveRexParkingDetails>(size)
    }
  }
}
