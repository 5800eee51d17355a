/*
 * Serializable license entry whose URL is stored under the serial key license_url.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseObject(
    val license: String,
    @SerialName("license_url") val licenseURL: String,
)
