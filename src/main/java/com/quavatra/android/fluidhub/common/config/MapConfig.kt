/*
 * Serializable map settings: the starting center and zoom, the detail zoom, the initial map type,
 * the enabled features, and whether to center on the user's location.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class MapConfig(
    val center: ConfiguredCoordinate,
    val detailZoom: Long,
    val features: List<MapFeature>,
    val initiallyCenterToUsersLocation: Boolean,
    val initialMapType: MapType,
    val zoom: Long,
)
