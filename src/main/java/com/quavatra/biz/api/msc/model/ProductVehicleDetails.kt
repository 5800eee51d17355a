/*
 * Holds the vehicle-booking part of a product as nullable fields filled by Moshi and transferable
 * as a Serializable or through a Parcel. These fields are the booking window, the vehicle codes, a
 * list of occupations and a nested Vehicle. writeToParcel writes the fields in declaration order,
 * and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. Strings and dates handle null themselves, while the list and the nested vehicle are
 * each prefixed by a presence int.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.ArrayList

@JsonClass(generateAdapter = true)
  data class ProductVehicleDetails (

  @Json(name = "acrissCode")
  val acrissCode: String? = null,

  @Json(name = "bookingEndTime")
  val bookingEndTime: OffsetDateTime? = null,

  @Json(name = "bookingStartTime")
  val bookingStartTime: OffsetDateTime? = null,

  @Json(name = "categoryCode")
  val categoryCode: String? = null,

  @Json(name = "occupations")
  val occupations: List<Occupancy>? = null,

  @Json(name = "vehicle")
  val vehicle: Vehicle? = null

) : Serializable, Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(acrissCode)
    // Java serialization records a null date by itself, so no separate presence flag is written
    // here.
    out.writeSerializable(bookingEndTime as java.io.Serializable?)
    out.writeSerializable(bookingStartTime as java.io.Serializable?)
    out.writeString(categoryCode)
    // null lists are written as 0, otherwise as 1, the size and the items
    if (occupations == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // For example, two occupations write 1, then 2, then each Occupancy's own fields; an empty
      // list writes 1 then 0 and reads back as an empty list, not null.
      out.writeInt(occupations.size)
      with(occupations.iterator()) {
            while (hasNext()) {
                next().writeToParcel(out, flags)
            }
        }
    }
    if (vehicle == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The nested Vehicle writes its fields inline into the same Parcel, so Vehicle's reader must
      // consume exactly what it writes for any later data to line up.
      vehicle.writeToParcel(out, flags)
    }
    }

  class Creator : Parcelable.Creator<ProductVehicleDetails> {
    override fun createFromParcel(parcel: Parcel): ProductVehicleDetails {
      val acrissCode = parcel.readString()
      val bookingEndTime = parcel.readSerializable() as OffsetDateTime?
      val bookingStartTime = parcel.readSerializable() as OffsetDateTime?
      val categoryCode = parcel.readString()
      val occupations = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<Occupancy>(size)
        var index = 0
        while (index != size) {
          list.add(Occupancy.CREATOR.createFromParcel(parcel))
          index++
        }
        list
      }
      // Reads the flag written before the vehicle; a 0 means Vehicle.CREATOR is not called and
      // nothing more is read.
      val vehicle = if (parcel.readInt() != 0) Vehicle.CREATOR.createFromParcel(parcel) else null
      return ProductVehicleDetails(acrissCode, bookingEndTime, bookingStartTime, categoryCode, occupations, vehicle)
    }

    override fun newArray(size: Int): Array<ProductVehicleDetails?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
  val CREATOR: Parcelable.Creator<ProductVehicleDetails> = Creator()
  }
}
