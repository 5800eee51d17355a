/*
 * Holds one notification setting: a code, whether push is enabled, and a name and description.
 * Moshi generates its JSON adapter, and it can travel as Parcelable or Serializable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationPreference(
    @Json(name = "code")
    val code: String,
    @Json(name = "pushEnabled")
    val pushEnabled: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
) : Serializable, Parcelable {
    companion object
}
