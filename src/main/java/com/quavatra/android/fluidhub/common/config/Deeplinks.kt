/*
 * Holds two serializable URL prefix strings, a default one and a tenant one.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Deeplinks(
    @SerialName("defaultPrefixUrl")
    val defaultPrefixURL: String,

    @SerialName("tenantPrefixUrl")
    val tenantPrefixURL: String,
)
