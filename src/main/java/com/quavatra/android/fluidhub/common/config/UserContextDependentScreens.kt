/*
 * Serializable screen settings with required baseline screens and optional anonymous screens that
 * are null when omitted.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class UserContextDependentScreens(
        val anonymous: ConfiguredScreens? = null,
        val baseline: ConfiguredScreens,
)
