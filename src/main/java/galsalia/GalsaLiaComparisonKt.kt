/*
 * Turns a metering comparison into two bars, a percent change and a sentence about the baseline's
 * period. buildComparisonLabel reads the current and baseline values once as floats. It scales the
 * larger value to a full bar and the other in proportion, then formats value labels, date ranges
 * through formatRange, and an interval-dependent date text. The text and the percent are combined
 * only when a percent can be computed.
 */
package galsalia

import app.availability3.AppContextHolder
import app.duration.DateFormatter
import app.duration.formatDayMonth
import app.ui.requirements.GalsaLiaBarUi
import app.ui.requirements.GalsaLiaComparisonBarsUi
import app.ui.requirements.GalsaLiaComparisonUi
import com.quavatra.biz.api.msc.model.GalsaLiaDataComparison
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import java.text.NumberFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Builds the two comparison bars of a GalsaLia metering point (the current period against its baseline), their date
 * labels and the comparison text. The view-model factory hands one to the monitor list and detail view models.
 */
class GalsaLiaComparisonKt {

    fun buildComparisonLabel(
        comparison: GalsaLiaDataComparison?,
        unit: String,
        interval: GalsaLiaDataInterval?
    ): GalsaLiaComparisonBarsUi {

        // A new locale formatter is made on each call, with at most one fraction digit, and the
        // unit is appended. For example, 12.34 with "kWh" gives "12.3 kWh" in an English locale;
        // null gives null.
        fun formatLabel(value: Float?): String? {
            val nf = NumberFormat.getNumberInstance(Locale.getDefault())
            return value?.let {
                nf.maximumFractionDigits = 1
                nf.format(it)?.let { formatted -> "$formatted $unit" }
            }
        }

        // Null when the comparison or its current data is missing.
        val current = comparison?.data?.value?.toFloat()
        val baseline = comparison?.baselineData?.value?.toFloat()

        // The larger value fills the bar and the smaller is scaled against it. Current 50 against
        // baseline 200 gives 0.25; current 300 against 200 gives 1.
        val currentHeight = if (current == null) 0f else if (current >= (baseline ?: 0f)) 1f else {
            current / (baseline ?: 1f)
        }

        val currentLabel = formatLabel(current)
        val currentBar = GalsaLiaBarUi(
            dateLabel = formatRange(comparison?.data?.from, comparison?.data?.to),
            consumptionLabel = currentLabel,
            percentFilled = currentHeight
        )

        // Without baseline data there is no second bar at all, not an empty one.
        val baselineBar = if (comparison != null && comparison.baselineData != null) {
            // Mirrors the current bar's scaling. Baseline 200 against current 300 gives about
            // 0.667.
            val baselineHeight = if (baseline == null) 0f else if (baseline >= (current ?: 0f)) 1f else {
                baseline / (current ?: 1f)
            }
            val baselineLabel = formatLabel(baseline)
            GalsaLiaBarUi(
                dateLabel = formatRange(
                    comparison.baselineData?.from,
                    comparison.baselineData?.to
                ),
                consumptionLabel = baselineLabel,
                percentFilled = baselineHeight
            )
        } else {
            null
        }

        // Requires a positive baseline, so there is no division by zero. With current 150 and
        // baseline 200, the result is 150/200 − 1 = −0.25, which the percent formatter below shows
        // as "25%" because of abs and zero fraction digits.
        val delta = if (current != null && (baseline ?: 0f) > 0f) current / (baseline ?: 0f) - 1 else null
        val percent = delta?.let {
            NumberFormat.getPercentInstance(Locale.getDefault()).apply {
                maximumFractionDigits = 0
            }.format(Math.abs(it))
        }

        val baselineFrom = comparison?.baselineData?.from
        // MONTH and YEAR show only the baseline's year. A missing interval is treated like WEEK.
        var baselineDate = when (interval) {
            null, GalsaLiaDataInterval.WEEK -> baselineFrom?.let { DateFormatter.formatDate(it) }
            GalsaLiaDataInterval.DAY -> baselineFrom?.formatDayMonth(false)
            GalsaLiaDataInterval.MONTH, GalsaLiaDataInterval.YEAR -> baselineFrom?.let {
                it.format(DateTimeFormatter.ofPattern("yyyy", Locale.getDefault()))
            }
        }

        // For DAY and WEEK the date text is wrapped in an extra string before it goes into the
        // outer message.
        val comparisonRes = when (interval) {
            GalsaLiaDataInterval.DAY -> 2131887064
            GalsaLiaDataInterval.WEEK -> 2131887065
            else -> null
        }

        // Equal values count as not higher. Missing values count as 0, so both missing takes this
        // branch.
        val comparisonText = if ((current ?: 0f) <= (baseline ?: 0f)) {
            if (comparisonRes != null) {
                baselineDate = AppContextHolder.context.getString(comparisonRes, baselineDate)
            }
            AppContextHolder.context.getString(2131887067, baselineDate)
        } else {
            if (comparisonRes != null) {
                baselineDate = AppContextHolder.context.getString(comparisonRes, baselineDate)
            }
            AppContextHolder.context.getString(2131887066, baselineDate)
        }

        // The change block is present only when percent exists, that is, when there is a current
        // value and a positive baseline; otherwise only the bars are returned.
        return GalsaLiaComparisonBarsUi(
            currentBar,
            baselineBar,
            percent?.let {
                GalsaLiaComparisonUi(
                    deltaLabel = it,
                    isPositive = (current ?: 0f) <= (baseline ?: 0f),
                    compareLabel = comparisonText
                )
            }
        )
    }

    /** A bar's period: one day as dd.MM.yyyy, a whole month as its name and year, else the range of the two dates. */
    private fun formatRange(start: OffsetDateTime?, end: OffsetDateTime?): String? {
        // A range needs both ends; otherwise the bar has no date label.
        if (start == null || end == null) return null
        val daysBetween = ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate())
        // Same calendar day of both ends: a single full date.
        return if (daysBetween == 0L) {
            start.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } else {
            // Only a span from day 1 to the month's last day (for example 1 to 30 in a 30-day
            // month) collapses to the month name and year; any other span within the month falls
            // through to the range.
            if (start.month == end.month && start.year == end.year) {
                // The start and end are the first and last day of this month
                if (start.dayOfMonth == 1 && end.dayOfMonth == start.toLocalDate().lengthOfMonth()) {
                    return start.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
                }
            }
            // Within one year the start omits its year, giving "dd.MM - dd.MM.yyyy"; across years
            // both ends carry it.
            val startPattern = if (start.year != end.year) "dd.MM.yyyy" else "dd.MM"
            listOf(
                start.format(DateTimeFormatter.ofPattern(startPattern)),
                end.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            ).joinToString(" - ")
        }
    }
}
