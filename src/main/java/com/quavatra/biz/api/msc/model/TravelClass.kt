/*
 * Defines the cabin classes, each carrying a wire string equal to its constant name, which
 * toString returns. Decode turns any value back into a constant, and encode turns a constant into
 * its string.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * 舱室级别
 * @property STANDARD 经济座
 * @property BUSINESS 商务座
 * @property FIRST_CLASS 头等座
 */
@JsonClass(generateAdapter = false)
enum class TravelClass(val value: String) {
    /** 经济座 */
    @Json(name = "STANDARD")
    STANDARD("STANDARD"),

    /** 商务座 */
    @Json(name = "BUSINESS")
    BUSINESS("BUSINESS"),

    /** 头等座 */
    @Json(name = "FIRST_CLASS")
    FIRST_CLASS("FIRST_CLASS"),

    @Json(name = "SECOND_CLASS")
    SECOND_CLASS("SECOND_CLASS");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(data: Any?): TravelClass? {
            if(data == null) return null
            val lower=data.toString().lowercase(Locale.ROOT)
            return values().find {
                // Matching is case-insensitive on toString, so "business" yields BUSINESS; an
                // unmatched value gives null.
                data == it || it.toString().lowercase(Locale.ROOT) == lower
            }
        }

        /**
         * Any non-TravelClass input, even a matching string, yields null.
         */
        fun encode(data: Any?): String? {
            return when (data) {
                is TravelClass -> data.toString()
                else -> null
            }
        }
    }
}
