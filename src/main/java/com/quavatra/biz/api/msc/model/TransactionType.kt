/*
 * Lists the transaction kinds, each tied to the same wire string for JSON, and converts loosely
 * typed values to and from those strings.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class TransactionType(
    val value: String,
) {
    @Json(name = "BOOKING") BOOKING("BOOKING"),
    @Json(name = "ADJUSTMENT") ADJUSTMENT("ADJUSTMENT"),
    @Json(name = "EXPENSE_REPORT") EXPENSE_REPORT("EXPENSE_REPORT");

    override fun toString(): String = value

    companion object {
        fun encode(value: Any?): String? = value.let { it as? TransactionType }?.toString()

        fun decode(rawValue: Any?): TransactionType? = rawValue?.let {
            val valueStr = it.toString().lowercase(Locale.ROOT)
            // Matching ignores case, so "booking" yields BOOKING; null input or no match returns
            // null.
            values().find { v -> rawValue == v || v.toString().lowercase(Locale.ROOT) == valueStr }
        }
    }
}
