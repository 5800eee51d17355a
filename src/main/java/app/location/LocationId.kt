package app.location

import app.geo.LocationDetailsAppBarData

/** The location the map opens the detail sheet for: its id, the search session it came from, and its app bar data. */
data class LocationId(
    val id: String,
    val searchSessionId: String?,
    val appBar: LocationDetailsAppBarData
)
