/*
 * Describes a booked item with start and end times as OffsetDateTime, a location and a list of
 * occupancies; each property is nullable and defaults to null, and the class is Serializable and
 * Parcelable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductItemDetails(
	@Json(name = "bookingEndTime") val bookingEndTime: OffsetDateTime? = null,
	@Json(name = "bookingStartTime") val bookingStartTime: OffsetDateTime? = null,
	@Json(name = "location") val location: LocationProduct? = null,
	@Json(name = "occupancies") val occupancies: List<Occupancy>? = null

) : Serializable, Parcelable {
	companion object
}
