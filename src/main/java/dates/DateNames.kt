package dates

import app.duration.formatDateTime
import app.duration.formatPattern
import java.time.LocalDateTime
import java.time.OffsetDateTime

// The pattern formatting of app/duration/DateFormats.kt (cached formatters) under the names some screens call it by.

/** This time in [pattern] (app.duration.formatDateTime). */
fun LocalDateTime.format(pattern: String): String = formatDateTime(pattern)

/** This time in [pattern] (app.duration.formatPattern). */
fun OffsetDateTime.formatted(pattern: String): String = formatPattern(pattern)
