/*
 * Wraps one required channel id, read from the JSON key "id", and can be parcelled and serialized
 * like its parent.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class NewsEntryDetailsParentChannel(
    @Json(name = "id") val id: String
) : Serializable, Parcelable {

    companion object
}
