/*
 * Describes one month's bar by month and year, with a height, an optional allowance height and a
 * limit flag.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpendingBar(
    val month: Int,
    val year: Int,
    val height: Float,
    val allowanceHeight: Float?,
    val limitReached: Boolean
) : Parcelable
