/*
 * Holds a serializable coordinate as latitude and longitude doubles.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class ConfiguredCoordinate(
    val lat: Double,
    val lng: Double,
)
