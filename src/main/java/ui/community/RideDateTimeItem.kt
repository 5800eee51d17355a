/*
 * Pairs a ride date with optional departure and return times, plus a flag for showing each time.
 */
package ui.community

import java.time.LocalDate
import java.time.LocalTime

data class RideDateTimeItem(
        val date: LocalDate,
        val departureTime: LocalTime?,
        val returnTime: LocalTime?,
        val isDepartureTimeVisible: Boolean,
        val isReturnTimeVisible: Boolean
)
