/*
 * Extension functions format java.time values with pattern strings. They fetch each
 * DateTimeFormatter from one shared cache, so a pattern is compiled only once. The month and
 * day-month variants first turn a skeleton into the default locale's best pattern through
 * DateFormatter.bestPattern. The currentYear flag picks a skeleton with or without the year, and
 * the result is then formatted through that same cache.
 */
package app.duration

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.temporal.TemporalAdjusters
import java.util.Locale

// Formatters cached by pattern
private val patternCache = TimeFormatSpec()

fun OffsetDateTime.formatPattern(pattern: String): String {
    return this.format(
        patternCache.getFormatter(
            pattern
        )
    )
}

fun OffsetDateTime.formatMonth(currentYear: Boolean): String {
    // When currentYear is true the year is left out of the skeleton, so a date in the running year
    // shows as month only.
    val skeleton = if (currentYear) "MMM" else "MMM yyyy"
    val best = DateFormatter.bestPattern(skeleton, Locale.getDefault())
    return formatPattern(best)
}

fun OffsetDateTime.formatDayMonth(currentYear: Boolean): String {
    val skeleton = if (currentYear) "d.M." else "d.M.yyyy"
    val best = DateFormatter.bestPattern(skeleton, Locale.getDefault())
    return formatPattern(best)
}

fun OffsetDateTime.formatMonthYear(): String {
    val skeleton = "MMMM yyyy"
    val best = DateFormatter.bestPattern(skeleton, Locale.getDefault())
    return formatPattern(best)
}

fun LocalTime.formatTime(pattern: String): String {
    return this.format(
        patternCache.getFormatter(pattern)
    )
}

fun LocalDateTime.formatDateTime(pattern: String): String {
    return this.format(patternCache.getFormatter(
        pattern
    ))
}

fun LocalDate.formatDate(pattern: String): String {
    return this.format(patternCache.getFormatter(
        pattern
    ))
}

/**
 * Moves back to Monday, or stays on the same day if it is already Monday, then sets the hour to 0;
 * the offset is kept.
 */
fun OffsetDateTime.startOfWeek(): OffsetDateTime {
    val startOfWeek = this
        .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        .withHour(0)
    return startOfWeek
}
