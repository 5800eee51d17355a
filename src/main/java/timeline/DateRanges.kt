/*
 * Groups an optional start and end range with a range set.
 */
package timeline

import intervals.Range
import intervals.RangeSet

internal class DateRanges(
    val start: Range?,
    val end: Range?,
    val ranges: RangeSet,
)
