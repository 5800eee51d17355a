/*
 * Lists the route features that a Route's features list can name; each constant is written under
 * its SerialName, which is the same text as its value string.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RouteFeature(val value: String) {
    @SerialName("ROUTE_DETAIL_MAP_TRAFFIC_LAYER")
    RouteDetailMapTrafficLayer("ROUTE_DETAIL_MAP_TRAFFIC_LAYER"),

    @SerialName("USER_PREFERENCE_MAX_CHANGES")
    UserPreferenceMaxChanges("USER_PREFERENCE_MAX_CHANGES"),

    @SerialName("USER_PREFERENCE_WALKING_SPEED")
    UserPreferenceWalkingSpeed("USER_PREFERENCE_WALKING_SPEED"),
}
