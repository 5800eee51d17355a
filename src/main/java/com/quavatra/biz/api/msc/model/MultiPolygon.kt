package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A GeoJSON MultiPolygon geometry (a TSP's operating area): its type and its coordinates, which are polygons, their
 * rings, each ring's positions and each position's numbers. Both are required.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MultiPolygon(
    @Json(name = "type") val type: Type,
    @Json(name = "coordinates") val coordinates: List<List<List<List<Double>>>>,
) : Serializable, Parcelable {

    /**
     * The GeoJSON geometry type.
     */
    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "MultiPolygon") MultiPolygon("MultiPolygon"),
    }

    companion object
}
