/*
 * Holds an optional email and token, both defaulting to null, that convert to JSON and can be
 * parcelled or serialized.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(@Json(name = "email") val email: String? = null, @Json(name = "token") val token: String? = null) : Serializable, Parcelable {
  companion object
}
