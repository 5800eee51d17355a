/*
 * Serializable configuration holding a single API token string.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class DonkeyRepublic(
    val apiToken: String,
)
