package app.bookingcancel

import J0.b_2
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.compose.util.AppTheme

class BookingCancelFragment : BaseComposeFragment() {
    var bookingId: String? = null

    override fun Content(changed: Int, composer: Composer) {
        composer.startRestartGroup(1579720470)
        AppTheme(
            false,
            b_2.c(72402187, composer) { innerComposer: Composer, innerChanged: Int ->
                if ((innerChanged and 11) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    // The fragment itself is passed to the screen.
                    BookingCancelScreen(this, innerComposer, 0)
                }
            },
            composer,
            48
        )
        // When recomposed, Content runs again with bit 1 set in changed.
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            Content(changed or 1, nextComposer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: Bundle? = this.arguments
        if (args != null) {
            // bookingId stays null when there are no arguments or no booking_id entry.
            bookingId = args.getString("booking_id")
        }
    }

    companion object {
        /** The result's boolean: whether the booking was canceled (BookingCancelAction sets it). */
        const val RESULT_REFRESH_LIST = "extras_booking_canceled"
    }
}
