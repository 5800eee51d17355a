/*
 * Booking states serialized by their own upper-case names; toString returns that same name, which
 * both decode and encode depend on.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class BookingState(val value: String) {
    @Json(name = "INITIATED") INITIATED("INITIATED"),
    @Json(name = "PENDING") PENDING("PENDING"),
    @Json(name = "OPEN") OPEN("OPEN"),
    @Json(name = "COMPLETED") COMPLETED("COMPLETED"),
    @Json(name = "FAILED") FAILED("FAILED"),
    @Json(name = "ERROR") ERROR("ERROR");

    override fun toString(): String = value

    companion object {
        /**
         * Matches case-insensitively, so "pending" or "Pending" yields PENDING; null or unknown
         * input yields null.
         */
        fun decode(data: Any?): BookingState? {
            val lcValue = data?.toString()?.lowercase(Locale.ROOT)
            return entries.find { data == it || it.toString().lowercase(Locale.ROOT) == lcValue }
        }

        fun encode(data: Any?): String? = (data as? BookingState)?.toString()
    }
}
