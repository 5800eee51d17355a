/*
 * Lists the two transmission kinds, mapping each to its string form, with helpers that convert to
 * and from loosely typed values.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * * `AUTOMATIC`
 * * `MANUAL`
 */

@JsonClass(generateAdapter = false)
enum class TransmissionType(val value: String) {
	@Json(name = "AUTOMATIC") AUTOMATIC("AUTOMATIC"),
	@Json(name = "MANUAL")MANUAL("MANUAL");

	override fun toString() = value
	companion object {
		/**
		 * Returns the constant's value for a TransmissionType and null for anything else.
		 */
		fun encode(data: Any?): String? = if (data is TransmissionType) data.toString() else null
		fun decode(data: Any?): TransmissionType? = if (data != null) {
			// Matching is case-insensitive, so decode("manual") gives MANUAL; an unmatched value
			// gives null.
			val lower = data.toString().lowercase()
			values().let { values ->
				values.find { e -> data == e || e.toString().lowercase() == lower }
			}
		} else {
			null
		}
	}
}
