package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Engine type.
 *
 * Values: COMBUSTION_ENGINE,ELECTRIC_DRIVE,HYBRID
 */
@JsonClass(generateAdapter = false)
enum class EngineType(
    val value: String,
) {
    @Json(name = "COMBUSTION_ENGINE")
    COMBUSTION_ENGINE("COMBUSTION_ENGINE"),

    @Json(name = "ELECTRIC_DRIVE")
    ELECTRIC_DRIVE("ELECTRIC_DRIVE"),

    @Json(name = "HYBRID")
    HYBRID("HYBRID"),
    ;

    /**
     * Returns the wire [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EngineType) "$data" else null

        /**
         * Returns a valid [EngineType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EngineType? =
            data?.let {
                // Matching ignores case, so "hybrid" and "Hybrid" both give HYBRID. A value that
                // is not a String is compared by its string form, and no match yields null.
                val normalizedData = "$it".lowercase()
                values().firstOrNull { currentEnum ->
                    it == currentEnum || normalizedData == "$currentEnum".lowercase()
                }
            }
    }
}
