/*
 * Holds an identifier and a list of passengers, serialized as JSON through its Moshi annotations
 * and written to an Android Parcel as the identifier, then the passenger count, then each
 * passenger's own parcel data. Creator reads those fields back in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class PassengersProductRequest(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "passengers")
    val passengers: List<RequestPassenger>
) : Serializable, Parcelable {
  /**
   * Each passenger writes its own fields, so RequestPassenger.CREATOR must read exactly what
   * RequestPassenger.writeToParcel writes or every later value is misaligned.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(identifier)
    writeInt(passengers.size)
    passengers.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<PassengersProductRequest> {
    /**
     * The non-null assertion throws if the parcel holds a null string where the identifier is
     * expected; the count read next sets the list's initial capacity and the number of passengers
     * read.
     */
    override fun createFromParcel(parcel: Parcel): PassengersProductRequest {
      val identifier = parcel.readString()!!
      val size = parcel.readInt()
      val passengers = ArrayList<RequestPassenger>(size)
      for (index in 0 until size) {
        passengers.add(RequestPassenger.CREATOR.createFromParcel(parcel))
      }
      return PassengersProductRequest(identifier, passengers)
    }

    override fun newArray(size: Int) =
        arrayOfNulls<PassengersProductRequest>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PassengersProductRequest> = Creator()
  }
}
