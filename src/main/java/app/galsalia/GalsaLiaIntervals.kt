package app.galsalia

import app.duration.formatMonthYear
import app.duration.startOfWeek
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The period of [interval] that [time] lies in, as the energy monitor's detail names it: the day, the week from its
 * Monday to its Sunday, the month or the year. (R8 merged this function into app.ui.common2.AppUiUtils, left out for
 * good; the detail's view model calls it in this package.)
 */
fun formatInterval(time: OffsetDateTime, interval: GalsaLiaDataInterval): String =
    when (interval) {
        GalsaLiaDataInterval.DAY -> time.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        GalsaLiaDataInterval.WEEK -> {
            val monday = time.startOfWeek()
            monday.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) + " -  " +
                monday.plusDays(6).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        }
        GalsaLiaDataInterval.MONTH -> time.formatMonthYear()
        GalsaLiaDataInterval.YEAR -> time.format(DateTimeFormatter.ofPattern("yyyy", Locale.getDefault()))
    }
