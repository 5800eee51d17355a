/*
 * Shows the price card for a PriveRex, wiring a kind-0 BookingDetailHandler so its UiEvents are
 * posted to the activity view model.
 */
package app.booking4

import androidx.compose.runtime.Composable
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.PriveRex

@Composable
fun PriveRexContent(
    priveRex: PriveRex,
    bookingDetailActivity: BookingDetailActivity
) {
  PriceCard(priveRex, BookingDetailHandler(bookingDetailActivity, 0))
}
