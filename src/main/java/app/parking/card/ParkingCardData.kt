/*
 * Groups a title, an optional icon Bitmap and one BookingData into a single value.
 */
package app.parking.card

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.BookingData

data class ParkingCardData(
    val tspTitle: String,
    val tspIcon: Bitmap?,
    val bookingData: BookingData
)
