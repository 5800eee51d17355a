/*
 * Carries a parent entry of the notification settings, with only a name and a description. Its
 * JSON adapter is generated, and it supports Parcelable and Serializable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationPreferenceParent(
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
) : Serializable, Parcelable {
    companion object
}
