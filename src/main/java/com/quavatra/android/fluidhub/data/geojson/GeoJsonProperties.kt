/*
 * Holds a GeoJSON feature's properties, which carry only the required tspId string.
 */
package com.quavatra.android.fluidhub.data.geojson

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoJsonProperties(val tspId: String) {
}
