/*
 * Describes one serializable OpenID provider entry; branding and emailPattern default to null when
 * they are absent from the input.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenIDProvider(
    val branding: Branding? = null,
    val emailPattern: String? = null,
    val name: String,
    @SerialName("providerId") val providerID: String,
    @SerialName("public") val `public`: Boolean,
    val type: Type
)
