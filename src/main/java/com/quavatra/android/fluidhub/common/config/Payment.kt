/*
 * Serializable payment config holding an enabled flag and optional Stripe settings, which default
 * to null when omitted.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    val enabled: Boolean,
    val stripe: Stripe? = null,
)
