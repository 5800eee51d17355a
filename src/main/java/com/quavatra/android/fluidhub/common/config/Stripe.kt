/*
 * Serializable config carrying one required string, sdkKey, with no default value.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class Stripe(
    val sdkKey: String
)
