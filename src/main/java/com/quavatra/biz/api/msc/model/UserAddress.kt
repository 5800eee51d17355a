/*
 * Holds an optional address with every field defaulting to null. Moshi maps it by the JSON names
 * given, and Android can pass it between components as a Parcelable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserAddress(
  @Json(name = "addressLine1")
  val addressLine1: String? = null,
  @Json(name = "addressLine2")
  val addressLine2: String? = null,
  @Json(name = "city")
  val city: String? = null,
  @Json(name = "postalCode")
  val postalCode: String? = null,
  @Json(name = "country")
  val country: String? = null
) : Serializable, Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Fields are written in constructor order, and createFromParcel reads them back by position,
    // so both sides must change together.
    parcel.writeString(addressLine1)
    parcel.writeString(addressLine2)
    parcel.writeString(city)
    parcel.writeString(postalCode)
    parcel.writeString(country)
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserAddress> = object : Parcelable.Creator<UserAddress> {
      override fun createFromParcel(parcel: Parcel): UserAddress = UserAddress(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
      override fun newArray(size: Int): Array<UserAddress?> = arrayOfNulls(size)
    }
  }
}
