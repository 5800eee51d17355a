/*
 * Pairs a billing account with sharing and pending-confirmation flags, storable in a Parcel and as
 * JSON.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import com.quavatra.biz.api.msc.model.BillingAccount
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AttributedBillingAccount(
    val account: BillingAccount,
    val isShared: Boolean,
    val confirmationPending: Boolean
) : Parcelable {
    /**
     * Computed from isShared at construction and left out of the Parcel, so unparceling rebuilds
     * it from the restored isShared.
     */
    @IgnoredOnParcel
    val isPrivate: Boolean = !isShared
}
