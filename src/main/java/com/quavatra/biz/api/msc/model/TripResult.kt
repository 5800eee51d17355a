/*
 * Pairs a required Trip with an optional update time that defaults to null, and can be handed on
 * as Parcelable or Serializable.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.time.OffsetDateTime

@Parcelize
@JsonClass(generateAdapter = true)
data class TripResult(
        @Json(name = "trip") val trip: Trip,
        @Json(name = "updateDate") val updateDate: OffsetDateTime? = null,
) : Serializable, Parcelable {

    companion object
}
