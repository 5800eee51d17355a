/*
 * Holds a required error code with an optional message and optional hint list, mapped to JSON by
 * name and passable as Parcelable or Serializable.
 */
package com.quavatra.biz.api.version.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ErrorDescription(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String? = null,
    @Json(name = "hints") val hints: List<ErrorDescriptionHint>? = null,
) : Serializable, Parcelable
