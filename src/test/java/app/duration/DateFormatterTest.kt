/*
 * Plain JVM tests of DateFormatter's helpers, run without the Android runner. formatIsoDuration is
 * checked for hours with minutes, minutes alone, under a minute shown as "max. 1 min", and an
 * empty string for text that is not an ISO-8601 duration. parseLocalTime is checked with and
 * without seconds, and returns null for other formats. isOnOtherDay is checked against the current
 * moment and against one year earlier.
 */
package app.duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalTime
import java.time.OffsetDateTime

/** The rules the trip, leg and logbook texts rest on (DateFormatter): durations by range, parse fallbacks, other day. */
class DateFormatterTest {

    @Test
    fun isoDurationsByRangeAndUnreadableText() {
        assertEquals("1h 5 min", DateFormatter.formatIsoDuration("PT1H5M"))
        assertEquals("45 min", DateFormatter.formatIsoDuration("PT45M"))
        assertEquals("max. 1 min", DateFormatter.formatIsoDuration("PT30S"))
        assertEquals("", DateFormatter.formatIsoDuration("90"))
    }

    @Test
    fun timesOfDayAndOtherDays() {
        assertEquals(LocalTime.of(7, 5), DateFormatter.parseLocalTime("07:05"))
        assertEquals(LocalTime.of(7, 5, 30), DateFormatter.parseLocalTime("07:05:30"))
        assertNull(DateFormatter.parseLocalTime("7.05 pm"))
        // Comparing now with itself gives false. The same instant one year earlier is always on
        // another day, whatever the time of day.
        val now = OffsetDateTime.now()
        assertFalse(DateFormatter.isOnOtherDay(now))
        assertTrue(DateFormatter.isOnOtherDay(now.minusYears(1)))
    }
}
