/*
 * Describes a ride offer with an optional baggage allowance, comfort and smoking flags, and seat
 * counts. Every field defaults to null, so a JSON object may carry any subset of them.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Ride(
    @Json(name = "baggageAllowance") val baggageAllowance: BaggageAllowance? = null,
    @Json(name = "comfort") val comfort: Boolean? = null,
    @Json(name = "seatsLeft") val seatsLeft: Int? = null,
    @Json(name = "seatsOffered") val seatsOffered: Int? = null,
    @Json(name = "smoking") val smoking: Boolean? = null
  ) : Serializable, Parcelable {
  companion object
}
