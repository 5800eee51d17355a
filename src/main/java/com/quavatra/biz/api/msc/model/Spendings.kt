/*
 * Holds one month's spending for a given year: the amount spent, its transactions, and an optional
 * allowance, allowance balance, limit flag and document. Fields map to JSON keys of the same
 * names, and the class can be passed between Android components. limitReached defaults to false
 * and the other optional fields to null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class Spendings(
    @Json(name = "year") val year: Int,
    @Json(name = "month") val month: Int,
    @Json(name = "spent") val spent: Double,
    @Json(name = "transactions") val transactions: List<Transaction>,
    @Json(name = "allowance") val allowance: Double? = null,
    @Json(name = "allowanceBalance") val allowanceBalance: Double? = null,
    @Json(name = "limitReached") val limitReached: Boolean? = false,
    @Json(name = "document") val document: Document? = null,
) : Serializable, Parcelable {
    companion object
}
