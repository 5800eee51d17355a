/*
 * Holds an optional first and last name, mapped by Moshi under the JSON names given and passed
 * between Android components as a Parcelable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserBase(
  @Json(name = "firstName")
  val firstName: String? = null,
  @Json(name = "lastName")
  val lastName: String? = null
) : Serializable, Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The write order must match the read order in createFromParcel, which fills firstName and
    // then lastName by position.
    parcel.writeString(firstName)
    parcel.writeString(lastName)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserBase> = object : Parcelable.Creator<UserBase> {
      override fun createFromParcel(parcel: Parcel): UserBase = UserBase(
        parcel.readString(),
        parcel.readString()
      )
      override fun newArray(size: Int): Array<UserBase?> = arrayOfNulls(size)
    }
  }
}
