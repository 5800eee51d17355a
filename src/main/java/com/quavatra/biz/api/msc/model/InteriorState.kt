/*
 * Two-valued enum whose JSON name and string form are the constant names, with companion helpers
 * converting to and from those strings.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Interior state; [value] is its serialized form.
 */
@JsonClass(generateAdapter = false)
enum class InteriorState(
    val value: String,
) {
    @Json(name = "GOOD")
    GOOD("GOOD"),

    @Json(name = "BAD")
    BAD("BAD"),
    ;

    override fun toString() = value

    companion object {
        /**
         * Anything that is not an InteriorState encodes to null.
         */
        fun encode(data: Any?): String? = when (data) {
            is InteriorState -> data.toString()
            else -> null
        }

        // Matches the instance itself or its value, ignoring case
        fun decode(data: Any?): InteriorState? = when (data) {
            null -> null
            else -> {
                val str = data.toString().lowercase()
                // For example "good" or "Good" gives GOOD, and a string matching neither constant
                // gives null.
                values().firstOrNull { data == it || it.toString().lowercase() == str }
            }
        }
    }
}
