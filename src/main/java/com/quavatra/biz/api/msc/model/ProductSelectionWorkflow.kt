/*
 * Lists the workflow kinds a product selection can have, each carrying its JSON string as value,
 * and converts between enum constants and loosely typed data.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductSelectionWorkflow(val value: String) {
    @Json(name = "AIRPORT_TAXI")
    AIRPORT_TAXI("AIRPORT_TAXI"),

    @Json(name = "ITEM")
    ITEM("ITEM"),

    @Json(name = "PARKING")
    PARKING("PARKING"),

    @Json(name = "PASSENGERS")
    PASSENGERS("PASSENGERS"),

    @Json(name = "RENTAL")
    RENTAL("RENTAL"),

    @Json(name = "RIDE")
    RIDE("RIDE"),

    @Json(name = "RIDE_SHARING")
    RIDE_SHARING("RIDE_SHARING"),

    @Json(name = "TICKET")
    TICKET("TICKET"),

    @Json(name = "VEHICLE")
    VEHICLE("VEHICLE"),

    @Json(name = "VEHICLE_STATION_ROUNDTRIP")
    VEHICLE_STATION_ROUNDTRIP("VEHICLE_STATION_ROUNDTRIP");

    /**
     * toString returns value, and both encode and decode rely on this.
     */
    override fun toString() = value

    companion object {
        fun encode(data: Any?): String? {
            // Anything other than a constant, including null, encodes to null.
            return if (data is ProductSelectionWorkflow) data.toString() else null
        }

        fun decode(data: Any?): ProductSelectionWorkflow? {
            if (data != null) {
                // Matching ignores case: "ride_sharing" and "RIDE_SHARING" both yield
                // RIDE_SHARING.
                val dataLower = data.toString().lowercase()

                values().forEach {
                    if (data === it || it.toString().lowercase() == dataLower) {
                        return it
                    }
                }
            }

            // Null input, or a string that matches no value, yields null instead of throwing.
            return null
        }
    }
}
