/*
 * Holds a news entry's parent reference: an optional category and an optional channel, both null
 * by default, which can be read from JSON, parcelled and serialized.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class NewsEntryDetailsParent(
    @Json(name = "category") val category: NewsCategory? = null,
    @Json(name = "channel") val channel: NewsEntryDetailsParentChannel? = null
) : Serializable, Parcelable {

    companion object
}
