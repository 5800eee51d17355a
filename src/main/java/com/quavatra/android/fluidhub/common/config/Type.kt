/*
 * Serializable enum in which each constant's SerialName matches its value string, so the encoded
 * text equals value.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Type(val value: String) {
	@SerialName("GENERAL")
	General("GENERAL"),
	@SerialName("RESTRICTED_TO_EMAIL_PATTERN")
	RestrictedToEmailPattern("RESTRICTED_TO_EMAIL_PATTERN"),
}
