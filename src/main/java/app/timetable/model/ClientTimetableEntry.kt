/*
 * Holds one timetable row for the client. Every field except situations may be null, and
 * situations may be empty.
 */
package app.timetable.model

import com.quavatra.biz.api.msc.model.StopTime
import com.quavatra.biz.api.msc.model.TransitService

internal data class ClientTimetableEntry(
    val departureTime: StopTime?,
    val journeyPointId: String?,
    val platform: String?,
    val serviceDestination: String?,
    val situations: List<String>,
    val transitService: TransitService?,
    val wheelchairAccessible: Boolean?
)
