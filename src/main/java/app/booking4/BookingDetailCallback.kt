/*
 * Invoked without arguments, performs one booking detail action picked by mode: 0 reloads, 1
 * finishes, 2 goes back, others half-expand the sheet.
 */
package app.booking4

import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BookingDetailCallback(private val activity: BookingDetailActivity, val mode: Int) :
    () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val id = activity.bookingId
                // With no booking id yet, mode 0 does nothing and no load starts.
                if (id != null) activity.viewModel.loadBooking(id, false)
            }
            1 -> activity.finish()
            2 -> activity.onBackPressed()
            else -> BottomSheetBehavior.from(activity.screen.nestedScrollView).state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }
}
