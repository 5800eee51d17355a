/*
 * Pairs a location with the Instant of its last update; reading it as JSON needs an Instant
 * adapter registered with Moshi.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonClass
import com.quavatra.biz.api.msc.model.Location
import java.time.Instant

@JsonClass(generateAdapter = true)
data class TimestampedLocation(
    val data: Location,
    val lastUpdated: Instant
)
