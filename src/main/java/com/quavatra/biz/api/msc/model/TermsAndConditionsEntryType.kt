/*
 * Lists three kinds of terms entry, each with a value equal to its name and JSON name; the
 * companion converts between constants and strings.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TermsAndConditionsEntryType(
        val value: String
) {
    @Json(name = """TERMS_AND_CONDITIONS""") TERMS_AND_CONDITIONS("""TERMS_AND_CONDITIONS"""),
    @Json(name = """TERMS_OF_SERVICE""") TERMS_OF_SERVICE("""TERMS_OF_SERVICE"""),
    @Json(name = """PRIVACY_POLICY""") PRIVACY_POLICY("""PRIVACY_POLICY""");

    public override fun toString(): String = value

    public companion object {
        /**
         * Returns the constant's name, not value, and null for anything that is not a constant.
         */
        public fun encode(`data`: Any?): String? = when (data) {
            is TermsAndConditionsEntryType -> data.name
            else -> null
        }

        public fun decode(`data`: Any?): TermsAndConditionsEntryType? {
            if (data == null) return null
            val search = "${data.toString().lowercase()}"
            // Matches case-insensitively on toString, so "privacy_policy" gives PRIVACY_POLICY; no
            // match gives null.
            return values().firstOrNull { data == it || it.toString().lowercase() == search }
        }
    }
}
