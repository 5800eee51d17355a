/*
 * Holds the client secret and id of a setup intent, both required JSON strings; it is also
 * Serializable and Parcelable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StripeSetupIntent(
    @Json(name = "clientSecret") val clientSecret: String,
    @Json(name = "id") val id: String
) : Serializable, Parcelable {
    companion object
}
