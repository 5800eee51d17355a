package app.trip.legs

import app.duration.DateFormatter
import java.time.OffsetDateTime

/**
 * Maps a [OffsetDateTime] to a time string.
 *
 * @param mode The mode of the mapping.
 */
internal class TimeStringMapper(private val mode: Int) : (OffsetDateTime) -> String {

    /**
     * Shared instances used as joinToString transforms for departure and arrival times.
     */
    companion object {
        val atStartOfDay = TimeStringMapper(0)
        val atEndOfDay = TimeStringMapper(1)
    }

    /**
     * Every mode, including unknown values, formats with showDoubleZero enabled.
     */
    override fun invoke(time: OffsetDateTime): String {
        return when (mode) {
            0 -> DateFormatter.formatLocalized(time, true)
            1 -> DateFormatter.formatLocalized(time, true)
            else -> DateFormatter.formatLocalized(time, true)
        }
    }
}
