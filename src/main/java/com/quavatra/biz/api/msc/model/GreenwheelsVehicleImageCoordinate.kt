/*
 * Holds one point as two doubles, mapped to JSON keys x and y, and passable between components as
 * Parcelable or Serializable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GreenwheelsVehicleImageCoordinate(
    @Json(name = "x")
    val x: Double,
    @Json(name = "y")
    val y: Double
): Serializable, Parcelable {
    companion object
}
