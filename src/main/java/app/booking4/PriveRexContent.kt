package app.booking4

import android.support.v4.media.session.h
import androidx.compose.runtime.Composable
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.PriveRex

@Composable
fun PriveRexContent(
    priveRex: PriveRex,
    bookingDetailActivity: BookingDetailActivity
) {
  // Events from this content reach the view model's navigation through kind 0.
  h(priveRex, BookingDetailHandler(bookingDetailActivity, 0))
}
