/*
 * Holds one GeoJSON feature: a multipolygon geometry plus properties, with type defaulting to
 * Feature.
 */
package com.quavatra.android.fluidhub.data.geojson

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoJsonFeature(
    val type: String = "Feature",
    val geometry: GeoJsonMultiPolygonGeometry,
    val properties: GeoJsonProperties
) {
}
