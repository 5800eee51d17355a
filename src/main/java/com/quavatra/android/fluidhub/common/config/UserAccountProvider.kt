/*
 * Serializable account-provider settings with a required type and an optional Firebase block that
 * is null when omitted.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class UserAccountProvider(
    val firebase: FirebaseAccountProvider? = null,

    val type: AccountProviderType,
)
