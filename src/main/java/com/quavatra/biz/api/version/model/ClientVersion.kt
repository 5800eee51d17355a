/*
 * Carries a required support flag and two optional strings, read from JSON by name and passable
 * between Android components as Parcelable or Serializable.
 */
package com.quavatra.biz.api.version.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ClientVersion(
    @Json(name = "isSupported") val isSupported: Boolean,
    @Json(name = "earliestSupportedVersion") val earliestSupportedVersion: String? = null,
    @Json(name = "upgradeUrl") val upgradeUrl: String? = null,
) : Serializable, Parcelable
