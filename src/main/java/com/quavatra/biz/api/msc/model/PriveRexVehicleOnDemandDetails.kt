/*
 * Holds on-demand vehicle state as a data class mapped to JSON by Moshi that can also be passed in
 * an Android Parcel; writeToParcel and CREATOR must handle the fields in the same order with the
 * same presence flags.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriveRexVehicleOnDemandDetails(
  @Json(name = "locked") public val locked: Boolean? = null,
  @Json(name = "pickupTime") public val pickupTime: OffsetDateTime? = null,
  @Json(name = "rentalState") public val rentalState: VehicleRentalState? = null,
  @Json(name = "returnTime") public val returnTime: OffsetDateTime? = null,
  @Json(name = "vehicle") public val vehicle: VehicleOnDemandDetailsVehicle? = null,
) : Serializable, Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Each nullable field that is not written as Serializable is preceded by an int flag, 0 for null
   * and 1 for present: locked = false is written as 1 then 0, and null as a single 0. The times go
   * through writeSerializable, which records null itself.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (locked == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (locked) 1 else 0)
    }
    out.writeSerializable(pickupTime)
    if (rentalState == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // Stored by constant name, so reading it back fails in valueOf if that name is no longer a
      // VehicleRentalState constant.
      out.writeString(rentalState.name)
    }
    out.writeSerializable(returnTime)
    if (vehicle == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      vehicle.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<PriveRexVehicleOnDemandDetails> = object :
        Parcelable.Creator<PriveRexVehicleOnDemandDetails> {
      override fun createFromParcel(parcel: Parcel): PriveRexVehicleOnDemandDetails =
          parcel.run {
          PriveRexVehicleOnDemandDetails(
          locked = if (readInt() == 0) null else readInt() != 0,
          pickupTime = readSerializable() as OffsetDateTime?,
          rentalState = if (readInt() == 0) null else VehicleRentalState.valueOf(readString()!!),
          returnTime = readSerializable() as OffsetDateTime?,
          vehicle = if (readInt() == 0) null else VehicleOnDemandDetailsVehicle.CREATOR.createFromParcel(this)
          )
          }

      override fun newArray(size: Int): Array<PriveRexVehicleOnDemandDetails?>? {
        return arrayOfNulls(size)
      }
    }
  }
}
