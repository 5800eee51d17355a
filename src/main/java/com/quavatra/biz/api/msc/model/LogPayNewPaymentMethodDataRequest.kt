/*
 * Holds two redirect URLs and an optional payment method type, defaulting to null, as an immutable
 * value that Moshi maps to JSON and Android can parcel or serialize.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class LogPayNewPaymentMethodDataRequest(
    @Json(name = "urlToInitiator")
    val urlToInitiator: String,
    @Json(name = "urlToCancel")
    val urlToCancel: String,
    @Json(name = "paymentMethodType")
    val paymentMethodType: String? = null
) : Serializable, Parcelable {
    companion object
}
