/*
 * Couples a booking with a trip that may be absent, for JSON conversion.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonClass
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Trip

@JsonClass(generateAdapter = true)
data class BookingDataWithTrip(
    val booking: BookingData,
    val trip: Trip?
)
