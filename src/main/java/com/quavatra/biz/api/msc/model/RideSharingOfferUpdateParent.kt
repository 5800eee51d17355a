/*
 * Immutable date-plus-category value that Moshi reads through its generated adapter and that can
 * travel in Android Parcels or Java serialization; category defaults to null.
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
data class RideSharingOfferUpdateParent(
    @Json(name = "date") val date: LocalDate,
    @Json(name = "category") val category: TripClassification? = null
) : Serializable, Parcelable { companion object }
