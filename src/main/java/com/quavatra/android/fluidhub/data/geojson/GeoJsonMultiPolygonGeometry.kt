/*
 * Holds a GeoJSON multipolygon whose coordinates are nested four lists deep, with type defaulting
 * to MultiPolygon.
 */
package com.quavatra.android.fluidhub.data.geojson

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoJsonMultiPolygonGeometry(
    val type: String = "MultiPolygon",
    val coordinates: List<List<List<List<Double>>>>
) {
}
