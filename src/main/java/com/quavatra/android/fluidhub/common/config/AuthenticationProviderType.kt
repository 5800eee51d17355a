/*
 * Lists the authentication provider kinds; each constant is serialized by its @SerialName string,
 * and the value property holds the same text for use outside serialization.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthenticationProviderType(val value: String) {
    @SerialName("ANONYMOUS")
    Anonymous("ANONYMOUS"),

    @SerialName("FIREBASE")
    Firebase("FIREBASE"),

    @SerialName("OAUTH_PASSWORD_GRANT")
    OauthPasswordGrant("OAUTH_PASSWORD_GRANT")
}
