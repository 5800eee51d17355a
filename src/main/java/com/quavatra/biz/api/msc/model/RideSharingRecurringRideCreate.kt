/*
 * Holds the fields used to create a recurring ride: six required values, plus communities and
 * message, which default to null. It can be read and written as JSON by its Moshi adapter and also
 * supports Parcel and Java serialization.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Payload to create a recurring ride on the given [weekdays].
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RideSharingRecurringRideCreate(
    @Json(name = "category") val category: TripClassification,
    @Json(name = "departureTime") val departureTime: String,
    @Json(name = "dLocationId") val dLocationId: String,
    @Json(name = "oLocationId") val oLocationId: String,
    @Json(name = "title") val title: String,
    @Json(name = "weekdays") val weekdays: Set<DayOfWeek>,
    @Json(name = "communities") val communities: List<String>? = null,
    @Json(name = "message") val message: String? = null
): Serializable, Parcelable {
    /**
     * The empty companion lets extension functions be declared on the class name.
     */
    companion object
}
