/*
 * Holds a required time plus an optional discrepancy text and an optional estimated time, both
 * null by default. Both times are OffsetDateTime values, and the JSON keys match the property
 * names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.time.OffsetDateTime

@Parcelize
@JsonClass(generateAdapter = true)
data class StopTime(
    @Json(name = "time") val time: OffsetDateTime,
    @Json(name = "discrepancy") val discrepancy: String? = null,
    @Json(name = "estimatedTime") val estimatedTime: OffsetDateTime? = null,
) : Serializable, Parcelable {
    companion object
}
