/*
 * Lists the parking facility features the API can report, and maps each one to the same text for
 * JSON and for toString. decode and encode convert between loose values and these constants by
 * that text.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ParkingFeature(val value: String) {
    @Json(name = "DISABLED_PARKING_SPACES")
    DISABLED_PARKING_SPACES("DISABLED_PARKING_SPACES"),

    @Json(name = "WOMEN_PARKING_SPACES")
    WOMEN_PARKING_SPACES("WOMEN_PARKING_SPACES"),

    @Json(name = "FAMILY_PARKING_SPACES")
    FAMILY_PARKING_SPACES("FAMILY_PARKING_SPACES"),

    @Json(name = "MOTOR_BIKE_PARKING_SPACES")
    MOTOR_BIKE_PARKING_SPACES("MOTOR_BIKE_PARKING_SPACES"),

    @Json(name = "MANNED")
    MANNED("MANNED"),

    @Json(name = "SERVICE_STATION")
    SERVICE_STATION("SERVICE_STATION"),

    @Json(name = "CAR_WASH")
    CAR_WASH("CAR_WASH"),

    @Json(name = "RESTROOMS")
    RESTROOMS("RESTROOMS"),

    @Json(name = "ROOFED")
    ROOFED("ROOFED"),

    @Json(name = "ELEVATOR")
    ELEVATOR("ELEVATOR"),

    @Json(name = "POWER_CHARGING_STATION")
    POWER_CHARGING_STATION("POWER_CHARGING_STATION"),

    @Json(name = "GUIDANCE_SYSTEM")
    GUIDANCE_SYSTEM("GUIDANCE_SYSTEM"),

    @Json(name = "SURVEILLANCE")
    SURVEILLANCE("SURVEILLANCE"),

    @Json(name = "SPRINKLING_SYSTEM")
    SPRINKLING_SYSTEM("SPRINKLING_SYSTEM");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(data: Any?): ParkingFeature? {
            return data?.let {
                val lowerCaseData = data.toString().lowercase()
                // Matches either the constant itself or, ignoring case, its text. For example,
                // "roofed" and "ROOFED" both give ROOFED, while null or unknown input gives null.
                ParkingFeature.values().firstOrNull { v ->
                    v == it || v.toString().lowercase() == lowerCaseData
                }
            }
        }

        fun encode(data: Any?): String? {
            // Returns null for anything that is not a ParkingFeature, including null.
            return (data as? ParkingFeature)?.value
        }
    }
}
