/*
 * Lists the two exterior conditions, each carrying its wire string, and converts loosely typed
 * values to and from the enum.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ExteriorState(val value: String) {

    @Json(name = "GOOD") GOOD("GOOD"),
    @Json(name = "BAD") BAD("BAD");

    override fun toString() = value

    companion object {

        /**
         * Decode a given Value into an ExteriorState
         *
         * @return ExteriorState?
         */
        fun decode(data: Any?): ExteriorState? {

            if (data !== null) {
                // Matching compares lowercased string forms, so "good" and "Good" both give GOOD,
                // and an enum constant also matches itself. An unmatched value such as "ok" makes
                // first throw, and that is turned into null.
                val encoded = data.toString().lowercase()

                return try {
                    values().first { data == it || it.toString().lowercase() == encoded }
                } catch (error: NoSuchElementException) {
                    null
                }
            }

            return null
        }

        /**
         * Encode a ExteriorState into a Value
         *
         * @return String?
         */
        fun encode(data: Any?): String? {

            // Only an actual constant is encoded: BAD gives "BAD", while the String "BAD" gives
            // null.
            if (data is ExteriorState) {
                return data.toString()
            }

            return null
        }

    }
}
