/*
 * Holds billing contact details: names, company, phone and a nested UserAddress, each nullable and
 * defaulting to null, so it can be built from JSON with any subset of fields.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Parcelize
data class UserBillingInfo(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "company") val company: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "address") val address: UserAddress? = null,

    ): Serializable, Parcelable {
    companion object
}
