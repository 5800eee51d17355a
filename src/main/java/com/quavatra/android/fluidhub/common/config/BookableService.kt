/*
 * Holds one additional bookable service from configuration; only ordering and urlType must be
 * present when decoding.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The serialized key userGroupId fills userGroupID, and absent optional fields become null.
 */
@Serializable
data class BookableService(
    val appName: String? = null,
    val deviceAssetName: String? = null,
    val ordering: Ordering,
    val titleTranslationName: String? = null,
    val url: String? = null,
    val urlType: URLType,
    @SerialName("userGroupId") val userGroupID: String? = null
)
