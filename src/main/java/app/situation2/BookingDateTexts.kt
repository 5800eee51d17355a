package app.situation2

import app.booking.summary.ValueType
import app.duration.DateFormatter
import app.duration.formatPattern
import java.time.OffsetDateTime

/** This time as a short localized date and time ([DateFormatter.formatDateTime]); null stays null. */
fun OffsetDateTime?.formatDateTime(): String? = this?.let { DateFormatter.formatDateTime(it) }

/**
 * The span from this time to [end]: the start's date and time, then the end's time when both fall on the same day, else
 * the end's date and time. Null when either end is unknown.
 */
fun OffsetDateTime?.formatDateRange(end: OffsetDateTime?): String? {
    if (this == null || end == null) return null
    val sameDay = toLocalDate() == end.atZoneSameInstant(offset).toLocalDate()
    val endText = if (sameDay) DateFormatter.formatLocalized(end, false) else DateFormatter.formatDateTime(end)
    return DateFormatter.formatDateTime(this) + "–" + endText
}

/**
 * The label of a booking card's date badge, with the style it is shown in: the time alone ([ValueType.TEXTUAL]) for a time
 * on the current day, else day and month as "dd MMM" ([ValueType.DATE], the badge that sets the digits large and the month
 * below them). A null time gives an empty text.
 */
fun OffsetDateTime?.formatTimeLabel(): Pair<ValueType, String> = when {
    this == null -> ValueType.TEXTUAL to ""
    !DateFormatter.isOnOtherDay(this) -> ValueType.TEXTUAL to DateFormatter.formatLocalized(this, false)
    else -> ValueType.DATE to formatPattern("dd MMM")
}
