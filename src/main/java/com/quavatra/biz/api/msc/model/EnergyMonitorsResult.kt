/*
 * Wraps an optional list of GalsaLia entries read from the "energyMonitors" JSON key; it can be
 * parceled or serialized and defaults to null.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EnergyMonitorsResult(
    @Json(name = "energyMonitors")
    val energyMonitors: List<GalsaLia>? = null,
) : Serializable, Parcelable {
    companion object
}
