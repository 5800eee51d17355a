/*
 * Holds a GeoJSON feature collection whose type defaults to FeatureCollection.
 */
package com.quavatra.android.fluidhub.data.geojson

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoJsonFeatureCollection(
    val type: String = "FeatureCollection",
    val features: List<GeoJsonFeature>
) {
}
