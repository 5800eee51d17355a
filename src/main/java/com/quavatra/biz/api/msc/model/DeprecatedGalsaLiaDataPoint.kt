/*
 * Holds one reading for a month and year, with an optional value defaulting to null; it can be
 * serialised with Moshi, parcelled or Java-serialised.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeprecatedGalsaLiaDataPoint(
    @Json(name = "month") val month: Int,
    @Json(name = "year") val year: Int,
    @Json(name = "value") val value: Double? = null
) : Serializable, Parcelable {

    companion object
}
