/*
 * Lists gender values sent as JSON strings. encode turns a constant into its text, and decode
 * turns any value back while ignoring case.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Gender(val value: String) {
    @Json(name = "FEMALE")
    FEMALE("FEMALE"),

    @Json(name = "MALE")
    MALE("MALE"),

    @Json(name = "OTHER")
    OTHER("OTHER");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            if (data is Gender) return "${data.value}"
            return null
        }

        /**
         * Compares lowercased text, so "female" returns FEMALE, while null input or text such as
         * "unknown" returns null.
         */
        fun decode(data: Any?): Gender? {
            if (data != null) {
                val lowercaseData = data.toString().lowercase()
                for (value in Gender.values()) {
                    if (data === value || value.toString().lowercase() == lowercaseData) return value
                }
            }
            return null
        }
    }
}
