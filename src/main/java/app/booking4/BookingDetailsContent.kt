/*
 * Renders the booking summary in DETAILS mode for a booking and its optional Tsp, passing a kind-1
 * BookingDetailHandler so summary events reach the activity view model's postNavigation.
 */
package app.booking4

import androidx.compose.runtime.Composable
import app.summary.BookingSummary
import app.summary.mode.BookingSummaryMode
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Tsp

@Composable
fun BookingDetailsContent(
    bookingData: BookingData,
    tsp: Tsp?,
    activity: BookingDetailActivity) {
    BookingSummary(
        bookingData,
        BookingSummaryMode.DETAILS,
        tsp,
        BookingDetailHandler(activity, 1)
    )
}
