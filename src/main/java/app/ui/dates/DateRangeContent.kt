/*
 * Wraps a date-range block call in the (Composer?, Int) lambda shape Compose uses to re-run a
 * composable. It captures the start and end times and the caller's changed flags. The suppression
 * allows the internal updateChangedFlags to be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dates

import androidx.compose.runtime.Composer
import app.bookingdetail.BookingDetailContent
import java.time.OffsetDateTime
import androidx.compose.runtime.updateChangedFlags

internal class DateRangeContent(
    private val start: OffsetDateTime,
    private val end: OffsetDateTime,
    private val changedFlags: Int,
    private val variant: Int
): (Composer?, Int) -> Unit {
    /**
     * The flags passed on are the ones captured at construction. Bit 0 is forced on with or 1 and
     * then normalized by updateChangedFlags.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Both branches make the same call, so variant does not affect what is drawn.
        when (variant) {
            0 -> BookingDetailContent.DateRangeBlock(
                start = start,
                end = end,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> BookingDetailContent.DateRangeBlock(
                start = start,
                end = end,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
