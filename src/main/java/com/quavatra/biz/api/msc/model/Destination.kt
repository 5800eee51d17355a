/*
 * Holds one destination returned by the API, with three required fields (arrival, coordinate, leg)
 * and thirteen optional ones that default to null. Moshi reads and writes it through a generated
 * adapter, and Parcelize and Serializable let instances be passed between Android components or
 * serialized.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

/**
 * Moshi code generation targets this class, so its constructor parameter order and default values
 * must stay in step with DestinationJsonAdapter, which looks up the constructor reflectively by
 * parameter types in this exact order.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Destination(
    @Json(name = "arrival")
    val arrival: Arrival,
    @Json(name = "coordinate")
    val coordinate: NormalizedWgs84Coordinate,
    @Json(name = "leg")
    val leg: Leg,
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
    /**
     * The empty companion object lets other code declare extension functions on
     * Destination.Companion.
     */
    companion object
}
