package app.store

import data.entity.RouteSearchEntity

/**
 * The recent route searches of the route planner (table RouteSearchEntity; one row an origin and destination pair,
 * kept unique by their names).
 */
interface RouteSearchDao {
    /** Stores [entity] unless a search with the same origin and destination names is already stored. */
    suspend fun saveIfNotExists(entity: RouteSearchEntity)

    /** The stored searches, the most recently used first. */
    suspend fun getLastSearches(): List<RouteSearchEntity>

    /** Removes the searches that start or end at the location with id [locationId]. */
    suspend fun deleteByLocationId(locationId: String)

    /** Removes the searches stored for the location with id [key] (as [deleteByLocationId]). */
    suspend fun clear(key: String)

    /** Removes every stored route search. */
    suspend fun deleteAll()
}
