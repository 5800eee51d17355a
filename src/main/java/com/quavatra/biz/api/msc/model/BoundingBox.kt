/*
 * Pair of required WGS84 corner coordinates, north-east and south-west, parcelable, serializable
 * and mapped to JSON by BoundingBoxJsonAdapter.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class BoundingBox (
    @Json(name = "northEast") val northEast: Wgs84Coordinate,
    @Json(name = "southWest") val southWest: Wgs84Coordinate
): Parcelable, Serializable {
    companion object
}
