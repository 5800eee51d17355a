package app.geo

import com.quavatra.biz.api.msc.model.TransitService

/** A departure picked from a timetable, opened as its journey: the line, where it goes, and the journey to load. */
data class JourneyInfo(
    val wheelchairAccessible: Boolean,
    val destination: String?,
    val transitService: TransitService?,
    val journeyId: String
)
