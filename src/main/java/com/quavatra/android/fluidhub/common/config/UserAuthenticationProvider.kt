/*
 * Serializable authentication-provider settings with a required type plus optional Firebase and
 * OAuth password-grant blocks, each null unless given.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class UserAuthenticationProvider(
    val firebaseProvider: FirebaseAuthenticationProvider? = null,

    val oauthPasswordGrantProvider: OAuthPasswordGrantAuthenticationProvider? = null,

    val type: AuthenticationProviderType,
)
