/*
 * Serializable enum in which each constant's SerialName equals its value, keeping the serialized
 * text and value identical.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class URLType(val value: String) {
	@SerialName("APP")
	App("APP"),
	@SerialName("DEEPLINK")
	Deeplink("DEEPLINK"),
	@SerialName("WEBVIEW")
	Webview("WEBVIEW"),
}
