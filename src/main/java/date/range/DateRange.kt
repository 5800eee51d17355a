/*
 * Closed range of dates that iterates forward one day at a time by handing its bounds to
 * DateRangeIterator.
 */
package date.range

import java.time.LocalDate
import kotlin.ranges.ClosedRange

class DateRange(override val start: LocalDate, override val endInclusive: LocalDate) : Iterable<LocalDate>,
	ClosedRange<LocalDate> {
	override fun isEmpty(): Boolean {
		return start > endInclusive
	}
	
	override fun iterator(): Iterator<LocalDate> {
		return DateRangeIterator(
			start,
			endInclusive,
			step,
		)
	}
	
	val step = 1L
}
