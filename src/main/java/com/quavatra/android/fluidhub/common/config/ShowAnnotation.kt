/*
 * Lists annotation display modes; only NONE is defined, so decoding any other string fails.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable
public enum class ShowAnnotation(public val value: String) {
    @SerialName(value = "NONE")
    None("NONE"),
}
