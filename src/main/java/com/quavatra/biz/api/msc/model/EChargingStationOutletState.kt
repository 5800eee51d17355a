/*
 * Three outlet states whose JSON and toString value equals the constant name. encode returns null
 * for anything not of this type, and decode matches ignoring case, so "offline" gives OFFLINE and
 * unmatched input gives null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EChargingStationOutletState(val value: String) {
    @Json(name = "AVAILABLE") AVAILABLE("AVAILABLE"),
    @Json(name = "OCCUPIED") OCCUPIED("OCCUPIED"),
    @Json(name = "OFFLINE") OFFLINE("OFFLINE");

    override fun toString() = value

    companion object {
        fun encode(data: Any?): String? = (data as? EChargingStationOutletState)?.toString()
        fun decode(data: Any?): EChargingStationOutletState? = data?.toString()
            ?.lowercase()
            ?.let { x -> values()
                .firstOrNull { it == data || it.toString().lowercase() == x } }
    }
}
