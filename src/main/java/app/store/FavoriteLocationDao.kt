package app.store

import data.entity.FavoriteLocationEntity

/**
 * The favourite stops kept on the device while no one is signed in (table FavoriteLocationEntity, one row a
 * location).
 */
interface FavoriteLocationDao {
    /** Stores [entity]; the row of the same location is replaced. */
    suspend fun upsert(entity: FavoriteLocationEntity)

    /** Removes the favourite of the location with id [locationId]. */
    suspend fun delete(locationId: String)

    /** Every stored favourite. */
    suspend fun getFavoriteLocations(): List<FavoriteLocationEntity>

    /** Removes the favourite of the location with id [key] (as [delete]). */
    suspend fun clear(key: String)
}
