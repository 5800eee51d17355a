/*
 * Wraps one required checkout string, read and written by
 * BookingProcessResultsChallengeMollieJsonAdapter and passable through a Parcel or Java
 * serialization.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BookingProcessResultsChallengeMollie(
  @Json(name = "checkout")
  val checkout: String
) : Serializable, Parcelable {

  companion object
}
