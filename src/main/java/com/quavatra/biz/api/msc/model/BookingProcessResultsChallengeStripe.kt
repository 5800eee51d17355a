/*
 * Carries one required clientSecret string, decoded and encoded by
 * BookingProcessResultsChallengeStripeJsonAdapter and passable through a Parcel or Java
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
data class BookingProcessResultsChallengeStripe(
  @Json(name = "clientSecret")
  val clientSecret: String
) : Serializable, Parcelable {

  companion object
}
