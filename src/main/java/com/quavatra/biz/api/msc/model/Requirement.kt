/*
 * Holds a required description and key exchanged as JSON, and can be passed between Android
 * components as a Parcelable or a Serializable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Requirement(@Json(name = "description") val description: String, @Json(name = "key") val key: String) : Serializable, Parcelable {
  companion object
}
