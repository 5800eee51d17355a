/*
 * Request body carrying an optional door identifier, null by default, mapped to the JSON key
 * doorId and passable between Android components.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class StopParkingRequest(
    @Json(name = "doorId") val doorId: String? = null,
) : Serializable, Parcelable {
    companion object
}
