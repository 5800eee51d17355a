/*
 * Turns a list of metered data points into a gap-filled bar chart series for one interval.
 * buildSeries picks a builder by interval; each builder steps a cursor from a start time up to an
 * end time and emits one BarChartDataPoint per slot, holding x, y, axis label and tooltip. A slot
 * with no matching point gets y 0.0. Hour, day and year slots match a point by one field of its
 * `to` time, while week slots match by list position.
 */
package app.energy.mapping

import app.duration.DateFormatter
import app.duration.formatDayMonth
import app.duration.formatMonth
import chart.BarChartDataPoint
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval.DAY
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval.MONTH
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval.WEEK
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval.YEAR
import com.quavatra.biz.api.msc.model.GalsaLiaDataPoint
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/** Contains functions to build the series data for bar charts. */
object ChartSeriesBuilder {
    fun buildSeries(
        interval: GalsaLiaDataInterval?,
        monthStart: OffsetDateTime,
        weekStart: OffsetDateTime,
        dataSeries: List<GalsaLiaDataPoint>,
    ): List<BarChartDataPoint> =
        when (interval) {
            // For DAY, monthStart is the day whose hours are built.
            DAY -> buildHours(monthStart, dataSeries)
            MONTH -> buildDays(monthStart, dataSeries)
            WEEK -> buildWeek(weekStart, dataSeries)
            YEAR -> buildYear(monthStart, dataSeries)
            null -> emptyList()
        }

    /** Build the hour series from the start of that day to the end of it. */
    private fun buildHours(
        monthStart: OffsetDateTime,
        dataSeries: List<GalsaLiaDataPoint>,
    ) = buildList {
        var startTime = monthStart.withHour(0).withMinute(0).withSecond(0)
        // OffsetDateTime keeps a fixed offset, so adding 24 hours always gives 24 slots with x 0
        // to 23.
        val endTime = startTime.plusHours(24)

        while (startTime.isBefore(endTime)) {
            val x = startTime.hour
            // Only the hour of `to` is compared, and the first point with that hour wins; later
            // points with the same hour are ignored.
            val dataPoint = dataSeries.firstOrNull { x == it.to.hour }
            val y = dataPoint?.value ?: 0.0
            val chartLabel = startTime.hour.toString()
            // The tooltip covers the whole hour, for example 13:00 to 13:59.
            val tooltip =
                String.format(
                    "%s - %s",
                    DateFormatter.formatLocalized(startTime.withMinute(0).withSecond(0), false),
                    DateFormatter.formatLocalized(startTime.withMinute(0).withSecond(0).plusMinutes(59), false),
                )

            add(BarChartDataPoint(x, y, chartLabel, tooltip))
            startTime = startTime.plusHours(1)
        }
    }

    /** Build the day series from the start to the end of that month. */
    private fun buildDays(
        monthStart: OffsetDateTime,
        dataSeries: List<GalsaLiaDataPoint>,
    ) = buildList {
        var startTime = monthStart.with(TemporalAdjusters.firstDayOfMonth())
        // The end is the first day of the next month, so the loop makes one slot per calendar day,
        // for example 30 slots for April.
        val endTime = monthStart.with(TemporalAdjusters.lastDayOfMonth()).plusDays(1)

        while (startTime.isBefore(endTime)) {
            val x = startTime.dayOfMonth
            // Only the day of month of `to` is compared.
            val dataPoint = dataSeries.firstOrNull { x == it.to.dayOfMonth }
            val y = dataPoint?.value ?: 0.0
            val chartLabel = startTime.dayOfMonth.toString()
            val tooltip = startTime.formatDayMonth(false)

            add(BarChartDataPoint(x, y, chartLabel, tooltip))
            startTime = startTime.plusDays(1)
        }
    }

    /** Build the week series from the start to the end of that week. */
    private fun buildWeek(
        weekStart: OffsetDateTime,
        dataSeries: List<GalsaLiaDataPoint>,
    ) = buildList {
        var startTime = weekStart.withHour(0).withMinute(0)
        // Seven slots, one per day starting at weekStart.
        val endTime = startTime.plusDays(7)

        // Week data points are always at the same index as the day
        var i = 0

        while (startTime.isBefore(endTime)) {
            // Unlike the other builders, x is the position 0 to 6 and not a calendar value.
            val x = i
            // getOrNull is used because the index may be higher than the size.
            val dataPoint = dataSeries.getOrNull(i)
            val y = dataPoint?.value ?: 0.0
            // Short weekday name in the default locale.
            val chartLabel = startTime.format(DateTimeFormatter.ofPattern("EEE", Locale.getDefault()))
            val tooltip = startTime.formatDayMonth(false)

            add(BarChartDataPoint(x, y, chartLabel, tooltip))
            startTime = startTime.plusDays(1)
            i++
        }
    }

    /** Build the month series from the start of the year. */
    private fun buildYear(
        monthStart: OffsetDateTime,
        dataSeries: List<GalsaLiaDataPoint>,
    ) = buildList {
        var startTime = monthStart.with(TemporalAdjusters.firstDayOfYear())
        // The end is December 31 at the same time of day, so December 1 still comes before it and
        // the loop yields 12 slots with x 1 to 12.
        val endTime = monthStart.with(TemporalAdjusters.lastDayOfYear())

        while (startTime.isBefore(endTime)) {
            val x = startTime.monthValue
            val dataPoint = dataSeries.firstOrNull { x == it.to.monthValue }
            val y = dataPoint?.value ?: 0.0
            val chartLabel = startTime.formatMonth(true)
            val tooltip = startTime.formatMonth(false)

            add(BarChartDataPoint(x, y, chartLabel, tooltip))
            startTime = startTime.plusMonths(1)
        }
    }
}
