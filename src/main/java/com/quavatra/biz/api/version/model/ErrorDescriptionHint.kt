/*
 * Pairs a required key with an optional message; objects of this shape fill the hints list of
 * ErrorDescription.
 */
package com.quavatra.biz.api.version.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ErrorDescriptionHint(
    @Json(name = "key") val key: String,
    @Json(name = "message") val message: String? = null,
) : Serializable, Parcelable
