package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: NORTH,NORTHEAST,EAST,SOUTHEAST,SOUTH,SOUTHWEST,WEST,NORTHWEST
 */
@JsonClass(generateAdapter = false)
enum class AbsoluteDirection(val value: kotlin.String) {
    @Json(name = "NORTH")
    NORTH("NORTH"),
    @Json(name = "NORTHEAST")
    NORTHEAST("NORTHEAST"),
    @Json(name = "EAST")
    EAST("EAST"),
    @Json(name = "SOUTHEAST")
    SOUTHEAST("SOUTHEAST"),
    @Json(name = "SOUTH")
    SOUTH("SOUTH"),
    @Json(name = "SOUTHWEST")
    SOUTHWEST("SOUTHWEST"),
    @Json(name = "WEST")
    WEST("WEST"),
    @Json(name = "NORTHWEST")
    NORTHWEST("NORTHWEST");

    /**
     * Override [toString()] to return [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    /**
     * encode yields null for anything not an AbsoluteDirection; decode yields null for null or
     * unmatched input.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AbsoluteDirection) "$data" else null

        /**
         * Returns a valid [AbsoluteDirection] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): AbsoluteDirection? = data?.let {
            // Matching ignores case, so "northeast" and "NorthEast" both give NORTHEAST.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it === value || normalizedData == "$value".lowercase()
            }
        }
    }
}
