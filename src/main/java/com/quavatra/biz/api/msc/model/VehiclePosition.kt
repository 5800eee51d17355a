/*
 * Holds a vehicle's required coordinate and optional motion, and can be carried by Moshi, Java
 * serialization or an Android Parcel. writeToParcel writes the coordinate, then a presence flag,
 * then the motion; Creator reads the same three items back in the same order, so the two sides
 * must change together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VehiclePosition(

    @Json(name = "coordinate")
    val coordinate: NormalizedWgs84Coordinate,

    @Json(name = "motion")
    val motion: Motion? = null) : Serializable, Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    coordinate.writeToParcel(dest, flags)
    // Writes 1 when motion is present and 0 when it is null, so the reader knows whether motion
    // bytes follow.
    dest.writeInt(motion.let { if (it == null) 0 else 1 })
    motion?.writeToParcel(dest, flags)
  }

  class Creator : Parcelable.Creator<VehiclePosition> {

    override fun createFromParcel(parcel: Parcel) = VehiclePosition(
        NormalizedWgs84Coordinate.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else Motion.CREATOR.createFromParcel(parcel) })

    override fun newArray(size: Int) = arrayOfNulls<VehiclePosition>(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<VehiclePosition> = Creator()
  }
}
