/*
 * Enumerates the screen kinds the configuration can name; each constant serializes as its
 * upper-case SerialName, which matches its value string.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable
public enum class ScreenType(public val value: String) {
    @SerialName(value = "HOME")
    Home("HOME"),

    @SerialName(value = "NEARBY")
    Nearby("NEARBY"),

    @SerialName(value = "NEWS")
    News("NEWS"),

    @SerialName(value = "PROFILE")
    Profile("PROFILE"),

    @SerialName(value = "SERVICES")
    Services("SERVICES"),
}
