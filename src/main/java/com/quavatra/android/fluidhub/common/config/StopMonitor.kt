/*
 * Serializable config with two required Boolean flags; decoding fails if either is missing.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class StopMonitor(
    val enabled: Boolean,
    val enableJourneys: Boolean
)
