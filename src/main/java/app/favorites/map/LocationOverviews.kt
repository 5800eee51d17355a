package app.favorites.map

import app.cache.IconCache
import app.compose.util.resolveOrFetch
import app.favorites.TspRepository
import app.location3.LocationOverview
import com.quavatra.biz.api.msc.model.LocationBase

/**
 * The nearby list's item of [location] (ComputeDistancesContinuation): its provider and location group from
 * [tspRepository], its icon as its map marker shows it (the pin URL, else the location group's pin), the stop's transit
 * services and [distanceInMeters] from the device, written as the nearby list writes a distance ("$it m"). The nearby
 * answer (a LocationBase) carries no situations and no departures schedule, so the item has none. Null for a location
 * without an identifier (nothing could open it).
 */
internal suspend fun loadLocationOverview(
    iconCache: IconCache,
    tspRepository: TspRepository,
    location: LocationBase,
    distanceInMeters: Int?,
): LocationOverview? {
    val identifier = location.identifier ?: return null
    return LocationOverview(
        identifier = identifier,
        tspId = location.tspId,
        locationGroupId = location.locationGroupId,
        locationGroup = tspRepository.getLocationGroup(location.locationGroupId, location.tspId),
        pinUrl = location.pinUrl,
        coordinate = location.coordinate,
        name = location.name,
        distanceInMeters = distanceInMeters,
        hasSituation = false,
        transitServices = location.stop?.transitServices,
        bikeSharingStation = location.bikesharingStation,
        parking = location.parking,
        schedule = null,
        tsp = tspRepository.loadFromCache(location.tspId),
        locationGroupIcon = location.pinUrl?.let { iconCache.resolveOrFetch(it) }
            ?: iconCache.resolveOrFetch(location.tspId, location.locationGroupId),
        distanceString = distanceInMeters?.let { "$it m" },
    )
}
