/*
 * Enumerates base map styles; @SerialName makes decoding accept the uppercase names, and each
 * value repeats that same text.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MapType(val value: String) {
    @SerialName("HYBRID")
    Hybrid("HYBRID"),

    @SerialName("ROADMAP")
    Roadmap("ROADMAP"),

    @SerialName("SATELLITE")
    Satellite("SATELLITE"),

    @SerialName("TERRAIN")
    Terrain("TERRAIN"),
}
