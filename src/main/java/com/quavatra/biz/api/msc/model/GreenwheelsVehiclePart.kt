/*
 * Names one vehicle part by an identifier and gives its outline as a list of image coordinates,
 * mapped to JSON keys identifier and polygon.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GreenwheelsVehiclePart(
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "polygon") val polygon: List<GreenwheelsVehicleImageCoordinate>
): Serializable, Parcelable {
    companion object
}
