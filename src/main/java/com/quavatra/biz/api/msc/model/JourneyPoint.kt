package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A point of a journey
 *
 * @property stop Stop information of the point
 * @property address Address of the point
 * @property coordinate WGS84 coordinate of the point
 * @property isRequested Whether this stop is requested
 * @property locationId Identifier of the location
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class JourneyPoint(
    @Json(name = "stop")
    val stop: JourneyStop,
    @Json(name = "address")
    val address: Address? = null,
    @Json(name = "coordinate")
    val coordinate: NormalizedWgs84Coordinate? = null,
    @Json(name = "isRequested")
    val isRequested: Boolean? = null,
    @Json(name = "locationId")
    val locationId: String? = null,
) : Serializable, Parcelable {
    /**
     * This empty companion gives extensions a receiver. Only stop lacks a default, so the JSON
     * must supply it.
     */
    companion object
}
