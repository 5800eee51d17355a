/*
 * Lists the fuel kinds exchanged as JSON strings. Each constant carries the same text as its JSON
 * name and its toString. encode and decode convert between constants and plain values outside
 * Moshi.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FuelType(val value: String) {
    @Json(name = "DIESEL")
    DIESEL("DIESEL"),

    @Json(name = "ELECTRIC")
    ELECTRIC("ELECTRIC"),

    @Json(name = "ETHANOL")
    ETHANOL("ETHANOL"),

    @Json(name = "GAS")
    GAS("GAS"),

    @Json(name = "HYBRID")
    HYBRID("HYBRID"),

    @Json(name = "HYDROGEN")
    HYDROGEN("HYDROGEN"),

    @Json(name = "MULTIFUEL")
    MULTIFUEL("MULTIFUEL"),

    @Json(name = "PETROL")
    PETROL("PETROL");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            if (data is FuelType) return "${data.value}"
            return null
        }

        /**
         * Matches on identity or on lowercased text, so "diesel" and "Diesel" both give DIESEL.
         * Null input or unknown text gives null.
         */
        fun decode(data: Any?): FuelType? {
            if (data != null) {
                val lowercaseData = data.toString().lowercase()
                for (value in FuelType.values()) {
                    if (data === value || value.toString().lowercase() == lowercaseData) return value
                }
            }
            return null
        }
    }
}
