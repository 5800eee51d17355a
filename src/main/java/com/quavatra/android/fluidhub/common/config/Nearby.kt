/*
 * Nearby-search settings: a result limit, a radius, an operating-area toggle and nested Search
 * options.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class Nearby(
    val enableOperatingArea: Boolean,
    val limit: Long,
    val radius: Long,
    val search: Search,
)
