/*
 * Enumerates the routing apps a deeplink may open; kotlinx.serialization reads and writes each one
 * as its upper-case SerialName.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable
public enum class RoutingDeeplinkApp(public val value: String) {
    @SerialName(value = "APPLE_MAPS")
    AppleMaps("APPLE_MAPS"),

    @SerialName(value = "GOOGLE_MAPS")
    GoogleMaps("GOOGLE_MAPS"),

    @SerialName(value = "WAZE")
    Waze("WAZE"),
}
