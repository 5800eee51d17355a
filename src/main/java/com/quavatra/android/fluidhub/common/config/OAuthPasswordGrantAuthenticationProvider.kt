/*
 * Deserializes the client credentials and token endpoint used for an OAuth password grant.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OAuthPasswordGrantAuthenticationProvider(
    @SerialName("clientId") val clientID: String,
    val clientSecret: String,
    @SerialName("tokenUrl") val tokenURL: String
)
