package app.booking.sync

import data.entity.RouteSearchEntity
import app.geo.RouteSearchEndpoint

/**
 * Persists the current [from] and [to] locations as a route-search entry in the
 * local Room database.
 *
 * Each [RouteSearchEndpoint] contributes its name, location id and coordinate;
 * the entry is stamped with the current time.
 */
class SaveLocationCoroutine(
    private val repository: RouteSearchViewModel,
    private val from: RouteSearchEndpoint,
    private val to: RouteSearchEndpoint,
) {
    suspend fun save() {
        // id stays null for a new entry. A missing coordinate leaves both latitude and longitude
        // of that end null, while its name and id are still stored. createdAt is in epoch
        // milliseconds.
        repository.database.getRouteSearchDao().saveIfNotExists(
            RouteSearchEntity(
                id = null,
                originName = from.name,
                originId = from.locationId,
                originLat = from.coordinate?.latitude,
                originLon = from.coordinate?.longitude,
                destinationName = to.name,
                destinationId = to.locationId,
                destinationLat = to.coordinate?.latitude,
                destinationLon = to.coordinate?.longitude,
                lastUsed = System.currentTimeMillis()
            )
        )
    }
}
