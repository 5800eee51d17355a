/*
 * Pairs the billing accounts under "own" with the BillingAccountsShared value under "shared"; both
 * default to null when the JSON omits them.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class BillingAccounts(
    @Json(name = "own") val own: List<BillingAccount>? = null,
    @Json(name = "shared") val shared: BillingAccountsShared? = null,
): Serializable, Parcelable {
    companion object
}
