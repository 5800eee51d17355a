/*
 * Holds one route configuration as a serializable value: deeplinks, a default sort mode, the
 * enabled sort modes, feature flags and two on/off switches.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

@Serializable
data class Route(
    val deeplinks: List<RoutingDeeplink>,
    val defaultSortBy: RouteSortMode,
    val enabled: Boolean,
    val enabledSortModes: List<RouteSortMode>,
    val enableTripRecords: Boolean,
    val features: List<RouteFeature>,
)
