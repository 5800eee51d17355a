/*
 * Models one leg of a journey as an immutable value. Moshi reads and writes it as JSON through a
 * generated adapter. Android components can pass it either as a Parcelable, built by Parcelize, or
 * through Java serialization. Only the bounding box, modality and polyline are required; every
 * other property falls back to null when its key is absent.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class Leg(

    @Json(name = "boundingBox")
    val boundingBox: BoundingBox,

    @Json(name = "modality")
    val modality: Modality,

    @Json(name = "polyline")
    val polyline: String,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "distanceInMeters")
    val distanceInMeters: Long? = null,

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "isDistanceApproximated")
    val isDistanceApproximated: Boolean? = null,

    @Json(name = "maxDurationInTraffic")
    val maxDurationInTraffic: String? = null,

    @Json(name = "minDurationInTraffic")
    val minDurationInTraffic: String? = null,

    @Json(name = "navigationInstructions")
    val navigationInstructions: List<NavigationInstruction>? = null,

    @Json(name = "productReferences")
    val productReferences: List<Int>? = null,

    @Json(name = "serviceCategory")
    val serviceCategory: ServiceCategory? = null,

    @Json(name = "serviceRange")
    val serviceRange: ServiceRange? = null,

    @Json(name = "situationReferences")
    val situationReferences: List<Int>? = null,

    @Json(name = "stopSequence")
    val stopSequence: List<JourneyPoint>? = null,

    @Json(name = "trafficDelay")
    val trafficDelay: String? = null,

    @Json(name = "transitService")
    val transitService: LegTransitService? = null,

    @Json(name = "transportation")
    val transportation: Transportation? = null,

    @Json(name = "travelDuration")
    val travelDuration: String? = null,

    @Json(name = "tspId")
    val tspId: String? = null,

    @Json(name = "wheelchairAccessible")
    val wheelchairAccessible: Boolean? = null

) : Serializable, Parcelable {

    // Returning 0 tells the Parcel framework that the parcelled contents hold no special objects
    // such as file descriptors.
    override fun describeContents() = 0

    // The companion is declared empty and adds no members, but it lets extension functions target
    // Leg.Companion.
    companion object
}
