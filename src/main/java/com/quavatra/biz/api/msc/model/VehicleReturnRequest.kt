/*
 * Carries an optional coordinate for a vehicle return request and can be carried by Moshi, Java
 * serialization or an Android Parcel. The parcel form is a presence flag followed by the
 * coordinate when it is present. Creator reads it back in that same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VehicleReturnRequest(

    @Json(name = "coordinate")
    val coordinate: Wgs84Coordinate? = null) : Serializable, Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {

    // The flag is 0 for a null coordinate, and nothing follows it. With 1, Wgs84Coordinate's own
    // parcel data follows.
    dest.writeInt(coordinate.let { if (it == null) 0 else 1 })
    coordinate?.writeToParcel(dest, flags)
  }

  class Creator : Parcelable.Creator<VehicleReturnRequest> {

    override fun createFromParcel(parcel: Parcel) = VehicleReturnRequest(

        parcel.readInt().let { if (it == 0) null else Wgs84Coordinate.CREATOR.createFromParcel(parcel) })

    override fun newArray(size: Int) = arrayOfNulls<VehicleReturnRequest>(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<VehicleReturnRequest> = Creator()
  }
}
