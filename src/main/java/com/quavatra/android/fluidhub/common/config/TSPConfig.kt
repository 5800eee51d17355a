/*
 * Serializable config where id is required, while a missing directBookAction decodes as null.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class TSPConfig(
    val directBookAction: DirectBookAction? = null,
    val id: String
)
