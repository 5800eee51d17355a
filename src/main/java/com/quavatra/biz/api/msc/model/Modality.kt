/*
 * Lists three transport modalities with their wire strings, and converts loosely typed values to
 * and from them.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Enum: PRIVATE_TRANSIT, PUBLIC_TRANSIT, ON_DEMAND_SERVICE
 **/
@JsonClass(generateAdapter = false)
enum class Modality(val value: String) {

    @Json(name = "PRIVATE_TRANSIT")
    PRIVATE_TRANSIT("PRIVATE_TRANSIT"),

    @Json(name = "PUBLIC_TRANSIT")
    PUBLIC_TRANSIT("PUBLIC_TRANSIT"),

    @Json(name = "ON_DEMAND_SERVICE")
    ON_DEMAND_SERVICE("ON_DEMAND_SERVICE");

    override fun toString(): String = value

    companion object {
        /**
         * Matches either the enum constant itself or a case-insensitive string, so
         * "public_transit" gives PUBLIC_TRANSIT; null or an unmatched value returns null.
         */
        fun decode(data: Any?): Modality? =
            data?.toString()?.lowercase()?.let { lowerData ->
                values().firstOrNull { it == data || it.toString().lowercase() == lowerData }
            }

        /**
         * Any input that is not a Modality, including a plain string, encodes to null.
         */
        fun encode(data: Any?): String? = if (data is Modality) data.toString() else null
    }

}
