/*
 * Serializable configuration with one deep link URL, read from the JSON key deeplinkUrl rather
 * than the property name.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseAccountProvider(
    @SerialName("deeplinkUrl")
    val deeplinkURL: String,
)
