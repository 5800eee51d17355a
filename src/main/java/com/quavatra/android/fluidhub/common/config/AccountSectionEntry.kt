/*
 * Describes one entry of an account section as decoded from configuration by
 * kotlinx.serialization.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountSectionEntry (
    @SerialName("addTokenBearerUrlParam")
    val addTokenBearerURLParam: Boolean,

    val detailTitleTranslationName: String? = null,

    @SerialName("detailUrl")
    val detailURL: String,

    val entryIconDeviceAssetName: String,
    val entryTitleTranslationName: String
)
