/*
 * Holds web service settings, an endpoint and identifier plus optional pinned public-key hosts,
 * decoded with kotlinx.serialization.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the serialized keys bizUrl, mspId and versionSupportUrl onto these property
 * names; pinnedHosts may be omitted.
 */
@Serializable
data class Webservice(
    @SerialName("bizUrl")
    val bizURL: String,
    @SerialName("mspId")
    val mspID: String,
    val pinnedHosts: List<PublicKeyPinnedHost>? = null,
    @SerialName("versionSupportUrl")
    val versionSupportURL: String
)
