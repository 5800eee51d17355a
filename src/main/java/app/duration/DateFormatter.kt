/*
 * Shared formatters and helpers turn java.time values and ISO-8601 duration text into short
 * display strings, and compare times with the current instant. Most formatting helpers map null to
 * an empty string and apply the current default locale on each call. Time checks take now from
 * now2 and, when ignoreSeconds is set, truncate both sides to the minute first.
 * Skeleton-to-pattern lookups go through the Android best-pattern API and are cached for the
 * DateFormats extensions.
 */
package app.duration

import android.text.format.DateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Helpers for formatting and parsing dates, times and durations
 */
object DateFormatter {

    /**
     * The key is the skeleton alone, so the locale is consulted only the first time a skeleton is
     * seen; later calls return that stored pattern.
     */
    private val bestPatterns: MutableMap<String, String> = ConcurrentHashMap()

    private val oneHour: Duration = Duration.ofHours(1L)

    private val oneMinute: Duration = Duration.ofMinutes(1L)

    val shortDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

    val shortTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

    val shortDateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)

    val mediumTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM)

    /**
     * Both fields have a fixed width of two digits, and the seconds are optional. Parsing accepts
     * "08:15" and "08:15:30" but not "8:15". Formatting a LocalTime always prints the seconds,
     * e.g. "08:15:00".
     */
    val hourMinuteSecondFormatter: DateTimeFormatter =
        DateTimeFormatterBuilder()
            .appendValue(ChronoField.HOUR_OF_DAY, 2)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .optionalStart()
            .appendLiteral(':')
            .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
            .toFormatter()

    /**
     * Returns "" when the text cannot be parsed; for example, "PT1H30M" gives "1h 30 min".
     */
    fun formatIsoDuration(duration: String): String {
        val parsed = parseDuration(duration) ?: return ""
        return formatDuration(parsed)
    }

    fun formatDuration(d: Duration): String {
        val hours = d.toHours()
        val minutes = d.toMinutes() % 60
        val seconds = d.seconds % 60

        // Under one minute gives a fixed text, under an hour gives minutes only, and otherwise
        // whole hours plus leftover minutes. For example, 45 s gives "max. 1 min", 59 min gives
        // "59 min", and 90 min gives hours 1 and minutes 30, so "1h 30 min".
        return if (d < oneMinute) {
            "max. 1 min"
        } else if (d < oneHour) {
            "$minutes min"
        } else "${hours}h $minutes min"
    }


    /**
     * Expects ISO-8601 duration text such as "PT15M"; null or unparsable input yields null.
     */
    fun parseDuration(seconds: String?): Duration? {
        if (seconds == null) return null
        val retval: Duration? = try {
            Duration.parse(seconds)
        } catch (e: Exception) {
            "Failed to parse duration '$seconds'"
            null
        }
        return retval
    }


    fun isInFuture(time: OffsetDateTime, ignoreSeconds: Boolean): Boolean {
        var now = now2()
        var t = time
        if (ignoreSeconds) {
            now = now.truncatedTo(ChronoUnit.MINUTES)
            t = t.truncatedTo(ChronoUnit.MINUTES)
        }

        // Despite the name, true means the time has passed: DateRangeFormatter.isEstimatedDue
        // (hasDeparted) and BookingViewModel2.updateInfoCard rely on that.
        return t.toInstant() < now
    }

    /**
     * The result is negative once until has passed. With ignoreSeconds, now 10:00:50 and until
     * 10:01:10 become 10:00 and 10:01, giving exactly one minute rather than 20 seconds.
     */
    fun durationUntil(until: OffsetDateTime, ignoreSeconds: Boolean): Duration {
        var now = now2()
        var t = until
        if (ignoreSeconds) {
            now = now.truncatedTo(ChronoUnit.MINUTES)
            t = t.truncatedTo(ChronoUnit.MINUTES)
        }

        return Duration.between(now, t.toInstant())
    }

    /**
     * Compares calendar days at the given time's own offset; null gives false.
     */
    fun isOnOtherDay(time: OffsetDateTime?): Boolean {
        if (time == null) return false
        // Current time at the same offset as the given time
        val other = OffsetDateTime.ofInstant(now2(), time.offset)

        return other.year != time.year || other.dayOfYear != time.dayOfYear
    }

    /**
     * The temporal must carry date fields or the formatter throws a DateTimeException.
     */
    fun formatDate(assumedDate: Temporal?): String {
        if (assumedDate == null) return ""
        return shortDateFormatter.withLocale(Locale.getDefault()).format(assumedDate)
    }

    /**
     * Needs both date and time fields, so passing a LocalDate here makes the formatter throw.
     */
    fun formatDateTime(assumedDate: Temporal?): String {
        if (assumedDate == null) return ""
        return shortDateTimeFormatter.withLocale(Locale.getDefault()).format(assumedDate)
    }

    fun formatTime(time: LocalTime?): String {
        if (time == null) return ""
        return hourMinuteSecondFormatter.format(time)
    }

    /**
     * A trip point's time: relative (absolute false) shows the time alone when it falls on today and
     * date and time otherwise, as formatRelative; absolute always shows date and time.
     */
    fun formatTime(time: OffsetDateTime, absolute: Boolean): String = formatRelative(time, !absolute)

    /**
     * The single clock source for every comparison with the current time in this object.
     */
    private fun now2() = Instant.now()

    // With localized time format (hh:mm)
    // or localized datetime (tt.mm hh:mm) if it's another day
    fun formatRelative(assumedDate: OffsetDateTime?, ignoreTime: Boolean): String {
        if (assumedDate == null) return ""

        // Now is moved to the given time's offset, so both year and day-of-year values refer to
        // the same local calendar.
        val other = now2().atOffset(assumedDate.offset)

        // Shows date and time unless ignoreTime is set and the year and day of year match today's
        // at the same offset.
        return if (!ignoreTime || assumedDate.year != other.year || assumedDate.dayOfYear != other.dayOfYear) {
            formatDateTime(assumedDate)
        } else {
            shortTimeFormatter.withLocale(Locale.getDefault()).format(assumedDate)
        }
    }

    // Localized time, with seconds (medium style) or without (short style)
    fun formatLocalized(assumedDate: Temporal?, isSeconds: Boolean): String {
        if (assumedDate == null) return ""
        return if (isSeconds) mediumTimeFormatter.withLocale(Locale.getDefault())
            .format(assumedDate)
        else shortTimeFormatter.withLocale(Locale.getDefault())
                    .format(assumedDate)
    }

    /**
     * Uses hourMinuteSecondFormatter, so the seconds are optional; returns null instead of
     * throwing on bad input.
     */
    fun parseLocalTime(value: String): LocalTime? {
        return try {
            LocalTime.parse(value, hourMinuteSecondFormatter)
        } catch (e: java.lang.Exception) {
            "Could not parse '$value' as LocalTime"
            null
        }
    }

    fun bestPattern(skeleton: String, locale: Locale): String {
        if (!bestPatterns.containsKey(skeleton)) {
            val bestPattern: String = DateFormat.getBestDateTimePattern(locale, skeleton)
            bestPatterns[skeleton] = bestPattern
        }
        return bestPatterns[skeleton] ?: ""
    }

    fun bestPatternForDefaultLocale(skeleton: String): String =
        bestPattern(skeleton, Locale.getDefault())

}
