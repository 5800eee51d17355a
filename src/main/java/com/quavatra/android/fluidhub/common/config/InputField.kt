/*
 * Serializable country-code settings; every property is optional and is null when missing from the
 * input.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class InputField(
    val commonCountryCodes: List<String>? = null,
    val preSelectedCountryCode: String? = null,
    val preSelectedDialCountryCode: String? = null,
)
