/*
 * Describes a billing account whose identifier, category, shared flag, owner and current-month
 * spending are required. Allowance, balances, expiry, owner account and supportedTsps are optional
 * and default to null, while limitReached defaults to false. The class can be read from JSON
 * through a generated Moshi adapter, put in a Parcel, or Java-serialized.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@t_2(generateAdapter = true)
@Parcelize
data class BillingAccount(
    @o_2(name = "identifier") val identifier: String,
    @o_2(name = "category") val category: BillingCategory,
    @o_2(name = "shared") val shared: Boolean,
    @o_2(name = "owner") val owner: UserBase,
    @o_2(name = "spentCurrentMonth") val spentCurrentMonth: Double,
    @o_2(name = "allowance") val allowance: Double? = null,
    @o_2(name = "allowanceBalance") val allowanceBalance: Double? = null,
    @o_2(name = "expiryDate") val expiryDate: OffsetDateTime? = null,
    @o_2(name = "ownerAccount") val ownerAccount: AccountBase? = null,
    @o_2(name = "balance") val balance: Double? = null,
    @o_2(name = "limitReached") val limitReached: Boolean? = false,
    @o_2(name = "supportedTsps") val supportedTsps: List<String>? = null,
) : Parcelable,
    Serializable {

    companion object
}
