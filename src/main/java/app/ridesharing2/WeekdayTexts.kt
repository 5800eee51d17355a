package app.ridesharing2

import com.quavatra.biz.api.msc.model.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/** The weekday's short name in the current locale, e.g. MONDAY gives "Mon" in English (the recurrence label's days). */
fun DayOfWeek.weekdayText(): String =
    java.time.DayOfWeek.valueOf(name).getDisplayName(TextStyle.SHORT, Locale.getDefault())
