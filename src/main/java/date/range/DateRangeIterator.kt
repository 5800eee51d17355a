/*
 * Walks forward from the start date by step days and yields each date up to and including the end
 * date.
 */
package date.range

import java.time.LocalDate

class DateRangeIterator(
	startDate: LocalDate, 
	val endDateInclusive: LocalDate, 
	val step: Long
) : Iterator<LocalDate> {
	
	private var current: LocalDate = startDate
	
	override fun hasNext(): Boolean {
		// If start is after end, this is false at once and nothing is yielded.
		return current <= endDateInclusive
	}
	
	override fun next(): LocalDate {
		val res = current
		current = current.plusDays(step)
		return res
	}
}
