/*
 * Serializable config holding one required Boolean flag; input must include it.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class Situation(
    val enabled: Boolean
)
