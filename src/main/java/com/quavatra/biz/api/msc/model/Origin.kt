/*
 * Immutable value holding a location with a required coordinate and departure, while every other
 * property is optional and defaults to null. Each property is bound by @Json to a JSON key of the
 * same name for Moshi. The class can also be passed in Android parcels and through Java
 * serialization.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class Origin(
    @Json(name = "coordinate")
    val coordinate: NormalizedWgs84Coordinate,
    @Json(name = "departure")
    val departure: Departure,
    @Json(name = "address")
    val address: Address? = null,
    @Json(name = "bikesharingStation")
    val bikesharingStation: BikesharingStation? = null,
    @Json(name = "businessHours")
    val businessHours: BusinessHours? = null,
    @Json(name = "contentLocale")
    val contentLocale: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "locationGroupId")
    val locationGroupId: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "parking")
    val parking: Parking? = null,
    @Json(name = "products")
    val products: List<Product>? = null,
    @Json(name = "situationReferences")
    val situationReferences: List<Int>? = null,
    @Json(name = "termsOfServiceUrl")
    val termsOfServiceUrl: String? = null,
    @Json(name = "tspId")
    val tspId: String? = null
) : Serializable, Parcelable {
    companion object
}
