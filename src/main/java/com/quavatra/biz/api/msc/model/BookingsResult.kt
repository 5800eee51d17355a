/*
 * Required list of bookings together with its Page, parcelable and serializable, and read from
 * JSON by BookingsResultJsonAdapter.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class BookingsResult (
    @Json(name = "bookings") val bookings: List<BookingData>,
    @Json(name = "page") val page: Page
): Parcelable, Serializable {
    companion object
}
