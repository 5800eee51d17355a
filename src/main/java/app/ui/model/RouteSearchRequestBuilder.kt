package app.ui.model

import app.msc.service.ArrivalDeparture
import app.msc.service.WalkSpeed
import java.time.LocalDateTime

/**
 * The values of a route search, filled in one by one (RouteSearchViewModel builds it from the chosen origin and
 * destination, the date settings, the enabled providers and the walking speed) before they become [RouteParams].
 * Unset values stay null; the search uses random systems only when it is set.
 */
class RouteSearchRequestBuilder {
    var startLocationName: String? = null
    var endLocationName: String? = null
    var startLat: Double? = null
    var startLon: Double? = null
    var endLat: Double? = null
    var endLon: Double? = null
    var dateTime: LocalDateTime? = null
    var arrivalDeparture: ArrivalDeparture? = null
    var tspIds: List<String>? = null
    var useRandomSystems: Boolean = false
    var startLocationId: String? = null
    var endLocationId: String? = null
    var walkSpeed: WalkSpeed? = null
}
