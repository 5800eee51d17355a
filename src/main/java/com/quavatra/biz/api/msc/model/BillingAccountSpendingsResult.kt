/*
 * Holds one page of spendings together with its billing account for Moshi, Parcelable and
 * Serializable use; expenseReportFormId defaults to null when absent.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Parcelize
data class BillingAccountSpendingsResult(
    @Json(name = "spendings") val spendings: List<Spendings>,
    @Json(name = "billingAccount") val billingAccount: BillingAccount,
    @Json(name = "page") val page: Page,
    @Json(name = "expenseReportFormId") val expenseReportFormId: String? = null
): Parcelable, Serializable {
    companion object
}
