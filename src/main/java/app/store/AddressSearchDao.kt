package app.store

import data.entity.AddressSearchEntity

/**
 * The recent address searches of the location search screen (table AddressSearchEntity, one row a location).
 */
interface AddressSearchDao {
    /** Stores [entity] as a recent search; a row of the same location is replaced, so its lastUsed moves up. */
    suspend fun insert(entity: AddressSearchEntity)

    /** Removes the recent search of the location with id [key]. */
    suspend fun clear(key: String)

    /** Removes every recent address search. */
    suspend fun deleteAll()

    /** Every recent address search, the most recently used first (the location search's recent list). */
    suspend fun loadAll(): List<AddressSearchEntity>
}

/**
 * Stores the location the user picked in the location search as their most recent address search (the name the
 * location search's result step calls it by); a row of the same location moves to the top.
 */
suspend fun AddressSearchDao.clear(locationId: String, name: String, tspId: String?, locationGroupId: String?) {
    insert(AddressSearchEntity(locationId, name, tspId, locationGroupId, System.currentTimeMillis()))
}
