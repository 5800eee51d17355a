/*
 * Wraps raw image bytes under the JSON key content, and can be handed on as a Parcelable or
 * Serializable.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Image(
    @Json(name = "content")
    val content: ByteArray
): Serializable, Parcelable {
    companion object
}
