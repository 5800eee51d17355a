/*
 * A minimal request body pairing a notification code with its new push setting. It has a generated
 * JSON adapter and supports Parcelable and Serializable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationPreferenceUpdate(
    @Json(name = "code")
    val code: String,
    @Json(name = "pushEnabled")
    val pushEnabled: Boolean,
) : Serializable, Parcelable {
    companion object
}
