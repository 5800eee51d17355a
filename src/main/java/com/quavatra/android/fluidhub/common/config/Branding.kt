/*
 * Enumerates the supported brands; each serializes to the same uppercase name it carries in value.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Branding(
    val value: String
){
    @SerialName("ASFINAG") Asfinag("ASFINAG"),
    @SerialName("OEAMTC") Oeamtc("OEAMTC")
}
