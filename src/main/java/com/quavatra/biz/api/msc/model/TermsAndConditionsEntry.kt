/*
 * Holds one terms entry: its service, its type from TermsAndConditionsEntryType, and its uri, all
 * required; the class is also Serializable and Parcelable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TermsAndConditionsEntry(
    @Json(name = "service") val service: String,
    @Json(name = "type") val type: TermsAndConditionsEntryType,
    @Json(name = "uri") val uri: String
) : Serializable, Parcelable {
    companion object
}
