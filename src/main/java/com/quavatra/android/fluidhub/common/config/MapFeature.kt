/*
 * Names optional map layers; the serialized name and the value string are identical.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MapFeature(val value: String) {
    @SerialName("TRAFFIC_LAYER")
    TrafficLayer("TRAFFIC_LAYER"),
}
