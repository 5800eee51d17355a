/*
 * Pairs a string key with an integer value, mapped to JSON keys key and integer, and passable as a
 * Parcelable or Serializable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IntegerEntry(
    @Json(name = "integer")
    val integer: Int,
    @Json(name = "key")
    val key: String
): Serializable, Parcelable {
    companion object
}
