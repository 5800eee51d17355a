/*
 * Lists the two states a recurring ride can be in, each carrying the same string as its JSON name,
 * which toString returns; the companion converts between instances and plain values.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RideSharingRecurringRideState(
    val value: String
) {
    @Json(name = "ACTIVE")ACTIVE("ACTIVE"),
    @Json(name = "SUSPENDED")SUSPENDED("SUSPENDED");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Returns null for anything that is not an instance of this enum.
         */
        fun encode(data: Any?): String? {
            return if (data is RideSharingRecurringRideState) {
                data.toString()
            } else {
                null
            }
        }

        // Accepts an instance itself or its value in any letter case
        fun decode(data: Any?): RideSharingRecurringRideState? {
            if (data != null) {
                val lowerCaseValue = data.toString().lowercase()
                for (value in RideSharingRecurringRideState.values()) {
                    // Example: "suspended" matches SUSPENDED once both sides are lowercased; an
                    // unmatched value or null input returns null.
                    if (data == value || value.toString().lowercase() == lowerCaseValue) {
                        return value
                    }
                }
            }
            return null
        }
    }
}
