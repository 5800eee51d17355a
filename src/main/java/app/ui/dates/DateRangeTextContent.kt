/*
 * Captures a date range, index bounds, flags and a default text color. It replays them into
 * AppHelpers.DateRange when the composer re-invokes this lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dates

import app.util.compose.AppHelpers
import androidx.compose.runtime.Composer
import java.time.OffsetDateTime
import androidx.compose.runtime.updateChangedFlags

internal class DateRangeTextContent(
    private val start: OffsetDateTime,
    private val end: OffsetDateTime,
    private val startIndex: Int,
    private val endIndex: Int,
    private val changedFlags: Int,
    private val defaultTextColor: Int
): (Composer?, Int) -> Unit {
    /**
     * The arguments after composer are positional, so the flags and defaultTextColor must stay in
     * the order DateRange declares them.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        AppHelpers.DateRange(
            start = start,
            end = end,
            startIndex = startIndex,
            endIndex = endIndex,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultTextColor
        )
    }
}
