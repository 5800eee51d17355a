/*
 * Pair of date-times with a test for whether two intervals overlap.
 */
package date.range

import java.time.LocalDateTime

data class TimeInterval(
    val start: LocalDateTime,
    val end: LocalDateTime
) {
    fun overlaps(other: TimeInterval?): Boolean {
        if (other == null) return false
        
        // Moving the end back one nanosecond keeps intervals that only touch, such as 10:00–11:00
        // and 11:00–12:00, from counting as overlapping.
        val otherEnd = other.end.minusNanos(1) // inclusive

        return (start <= other.start && other.start < end) ||
                (start < otherEnd && otherEnd < end) ||
                (other.start <= start && end <= otherEnd)
    }
}
