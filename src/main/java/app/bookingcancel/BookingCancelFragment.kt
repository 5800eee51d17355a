/*
 * Hosts the cancel screen as a compose sheet and reads the booking id from its arguments in
 * onCreate. It also exposes the key of the boolean that callers read from the result.
 */
package app.bookingcancel

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.compose.util.AppTheme

class BookingCancelFragment : BaseComposeFragment() {
    /**
     * Stays null when there are no arguments or no "booking_id" string in them.
     */
    var bookingId: String? = null

    @Composable
    override fun SheetContent() {
        // The screen receives this fragment itself.
        AppTheme(false) { BookingCancelScreen(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: Bundle? = this.arguments
        if (args != null) {
            bookingId = args.getString("booking_id")
        }
    }

    companion object {
        /** The result's boolean: whether the booking was canceled (BookingCancelAction sets it). */
        const val RESULT_REFRESH_LIST = "extras_booking_canceled"
    }
}
