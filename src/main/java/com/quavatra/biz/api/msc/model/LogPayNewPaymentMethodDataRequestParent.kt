/*
 * Holds an optional payment method type, defaulting to null, as an immutable value that Moshi maps
 * to JSON and Android can parcel or serialize.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class LogPayNewPaymentMethodDataRequestParent(
    @Json(name = "paymentMethodType")
    val paymentMethodType: String? = null
) : Serializable, Parcelable {
    companion object
}
