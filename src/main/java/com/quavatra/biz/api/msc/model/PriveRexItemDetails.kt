/*
 * A booking item with required start and end times and an optional location, pickup time and
 * return time. Moshi reads it through PriveRexItemDetailsJsonAdapter, and it can be passed on as
 * Parcelable or Serializable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PriveRexItemDetails(
    @Json(name = "bookingEndTime") val bookingEndTime: OffsetDateTime,
    @Json(name = "bookingStartTime") val bookingStartTime: OffsetDateTime,
    @Json(name = "location") val location: LocationProduct? = null,
    @Json(name = "pickupTime") val pickupTime: OffsetDateTime? = null,
    @Json(name = "returnTime") val returnTime: OffsetDateTime? = null
) : Serializable, Parcelable {
    companion object
}
