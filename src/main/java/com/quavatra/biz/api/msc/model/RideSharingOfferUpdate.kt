/*
 * Data model for an offer update with four required fields and three optional ones that default to
 * null. Moshi can read it, and it can travel in Android Parcels or through Java serialization.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RideSharingOfferUpdate(
    @Json(name = "oLocationId") val oLocationId: String,
    @Json(name = "dLocationId") val dLocationId: String,
    @Json(name = "time") val time: String,
    @Json(name = "date") val date: LocalDate,
    @Json(name = "message") val message: String? = null,
    @Json(name = "communities") val communities: List<String>? = null,
    @Json(name = "category") val category: TripClassification? = null
) : Serializable, Parcelable {
    companion object
}
