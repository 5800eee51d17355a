/*
 * Wraps the list of NotificationPreference entries returned for a settings request under the
 * notificationPreferences key. Moshi generates its adapter, and the result is Parcelable and
 * Serializable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationPreferencesResult(
    @Json(name = "notificationPreferences")
    val notificationPreferences: List<NotificationPreference>,
) : Serializable, Parcelable {
    companion object
}
