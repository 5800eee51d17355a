/*
 * Holds a calendar date with its DayPosition, and is serializable. Two days are equal only when
 * both the date and the position match. The hash code mixes the same two fields.
 */
package app.calendar

import com.kizitonwose.calendar.core.DayPosition
import java.io.Serializable
import java.time.LocalDate

class CalendarDay(val date: LocalDate, val position: DayPosition) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDay) return false

        if (date != other.date) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // Multiplying by 31 makes the same date with different positions usually hash apart.
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarDay(date=$date, position=$position)"
    }
}
