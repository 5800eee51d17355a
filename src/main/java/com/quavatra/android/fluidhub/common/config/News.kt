/*
 * Holds a serializable on/off flag and an entry limit read from configuration.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable data class News(
    val enabled: Boolean,
    val maxEntries: Long
)
