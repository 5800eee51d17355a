/*
 * Holds the user's answers for the privacy policy, terms of service and marketing consents; each
 * is a nullable Boolean defaulting to null, so an unset answer is null rather than false.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Parcelize
data class UserConsents(
    @Json(name = "privacyPolicy") val privacyPolicy: Boolean? = null,
    @Json(name = "termsOfService") val termsOfService: Boolean? = null,
    @Json(name = "marketing") val marketing: Boolean? = null,
): Serializable, Parcelable {
    companion object
}
