/*
 * Groups spending bars under one currency, with an optional expense report form id, for parceling
 * and JSON.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import com.quavatra.biz.api.msc.model.Currency
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpendingStatistic(
    val currency: Currency,
    val bars: List<SpendingBar>,
    val expenseReportFormId: String?
) : Parcelable
