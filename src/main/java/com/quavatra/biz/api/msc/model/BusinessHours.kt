/*
 * Opening hours with a required entry list and zone id, plus season start and end that default to
 * null; those defaults drive the constructor choice in BusinessHoursJsonAdapter.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class BusinessHours (
    @Json(name = "openingHours") val openingHours: List<OpeningHoursEntry>,
    @Json(name = "zoneId") val zoneId: String,
    @Json(name = "seasonEnd") val seasonEnd: SeasonEnd? = null,
    @Json(name = "seasonStart") val seasonStart: SeasonStart? = null
): Parcelable, Serializable {
    companion object
}
