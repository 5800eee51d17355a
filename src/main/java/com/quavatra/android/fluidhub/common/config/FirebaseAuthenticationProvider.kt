/*
 * Serializable configuration pairing an authentication domain with a list of OpenIDProvider
 * entries.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseAuthenticationProvider(
    val authDomain: String,
    val identityProviders: List<OpenIDProvider>,
)
