/*
 * Two connection kinds whose JSON and toString value is the constant's name. decode matches
 * ignoring case, so decode("cable") and decode(CABLE) both give CABLE, while unknown or null input
 * gives null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EChargingStationOutletConnectionType(val value: String) {
    @Json(name = "CABLE") CABLE("CABLE"), @Json(name = "SOCKET") SOCKET("SOCKET");

    override fun toString() = value

    companion object {
        fun encode(data: Any?): String? = (data as? EChargingStationOutletConnectionType)?.toString()
        fun decode(data: Any?): EChargingStationOutletConnectionType? = data?.toString()
            ?.lowercase()
            ?.let { x -> values()
                .firstOrNull { it == data || it.toString().lowercase() == x } }
    }
}
