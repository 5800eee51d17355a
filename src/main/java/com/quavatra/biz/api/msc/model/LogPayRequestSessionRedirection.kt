/*
 * Carries the initiator and cancel URLs, both required and non-null, as an immutable value that
 * Moshi maps to JSON and Android can parcel or serialize.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class LogPayRequestSessionRedirection(
    @Json(name = "urlToInitiator")
    val urlToInitiator: String,
    @Json(name = "urlToCancel")
    val urlToCancel: String
) : Serializable, Parcelable {
    companion object
}
