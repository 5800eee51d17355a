/*
 * Holds one ticket authorization as an immutable value in which every field is optional and
 * defaults to null, so a JSON object with only some keys still yields an instance. Moshi maps each
 * property from the key named in its @Json annotation, and the class can also be passed through
 * Java serialization or Android Parcels.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Ticket authorization for a product, with its validity period, locations, passengers and transit agencies.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProductTicketAuthorization(

    @Json(name = "description")
    val description: kotlin.String? = null,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "passengers")
    val passengers: kotlin.collections.List<BookingCustomer>? = null,

    @Json(name = "termsOfServiceUrl")
    val termsOfServiceUrl: kotlin.String? = null,

    @Json(name = "travelClass")
    val travelClass: TravelClass? = null,

    @Json(name = "validFrom")
    val validFrom: OffsetDateTime? = null,

    @Json(name = "validFromLocation")
    val validFromLocation: LocationProduct? = null,

    @Json(name = "validTo")
    val validTo: OffsetDateTime? = null,

    @Json(name = "validToLocation")
    val validToLocation: LocationProduct? = null,

    @Json(name = "validTransitAgencies")
    val validTransitAgencies: kotlin.collections.List<TransitAgency>? = null
) : Serializable, Parcelable {

    /**
     * Empty; it lets code declare extension members on ProductTicketAuthorization.Companion.
     */
    companion object
}
