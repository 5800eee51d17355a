/*
 * Serializable third-party project record; project and licenses are required, while the other
 * fields default to null when absent.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyProject(
    val description: String? = null,
    val developers: List<String>? = null,
    val licenses: List<LicenseObject>,
    val project: String,
    val url: String? = null,
    val version: String? = null,
    val year: String? = null
)
