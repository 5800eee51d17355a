/*
 * A journey list row for one stop, with its flags, the following stop and the service.
 */
package app.journey.list

import app.duration.DurationComponents
import com.quavatra.biz.api.msc.model.JourneyStop
import com.quavatra.biz.api.msc.model.TransitService

import java.time.Duration

data class JourneyStopItem(
    val isStartStop: Boolean,
    val isEndStop: Boolean,
    val isCurrentStop: Boolean,
    val hasDeparted: Boolean,
    val journeyStop: JourneyStop,
    val nextJourneyStop: JourneyStop?,
    val transitService: TransitService?,
    val hasDepartureTransitionOverride: Boolean
) : JourneyListItem() {
    /**
     * Parses the departure discrepancy as an ISO-8601 duration and returns only its minutes within
     * the hour. Example: "PT1H5M" gives 65 total minutes, 65 % 60 is 5, so it returns 5 and the
     * hour is dropped. A missing discrepancy returns 0, and malformed text makes Duration.parse
     * throw.
     */
    val departureDiscrepancyMinutes: Int
        get() {
            val discrepancy = journeyStop.departureTime?.discrepancy
            val opt: Duration? = if (discrepancy != null) Duration.parse(discrepancy) else null
            val components = opt?.let {
                val minutes = 60
                val hours = 60
                DurationComponents(
                    it.toHours(),
                    (it.toMinutes() % hours).toLong(),
                    (it.seconds % minutes).toLong()
                )
            }
            return (components?.minutes ?: 0L).toInt()
        }
}
