package app.store

import data.entity.StoreEntity

/**
 * The rows the app's caches (app.store3 stores) keep in table StoreEntity: one row an entity of a store, keyed by
 * store id, entity group and entity id, with its JSON data, its position in a list ([StoreEntity.order]) and the
 * time it was written.
 */
interface StoreDao {
    /** Stores [entity], replacing the row with the same key. */
    suspend fun insert(entity: StoreEntity)

    /** Stores [entity], replacing the row with the same key (as [insert]). */
    suspend fun write(entity: StoreEntity)

    /** The row of store [storeId] with group [entityGroup] and id [entityId], or null. */
    suspend fun query(storeId: String, entityGroup: String, entityId: String): StoreEntity?

    /** The row of store [storeId] with id [entityId] in any group (the first one), or null. */
    suspend fun getByKey(storeId: String, entityId: String): StoreEntity?

    /** The rows of store [storeId] with group [entityGroup] and id [entityId], in list order. */
    suspend fun getAllByKey(storeId: String, entityGroup: String, entityId: String): List<StoreEntity>

    /** The rows of store [storeId] in group [entityGroup], in list order. */
    suspend fun getAllByName(storeId: String, entityGroup: String): List<StoreEntity>

    /** The rows of store [storeId] with id [entityId], in list order. */
    suspend fun getAllById(storeId: String, entityId: String): List<StoreEntity>

    /** Every row of store [storeId], in list order. */
    suspend fun getAll(storeId: String): List<StoreEntity>

    /** The least recently written row of store [storeId] (an empty list when the store is empty). */
    suspend fun getFirstItem(storeId: String): List<StoreEntity>

    /** The number of rows of store [storeId]. */
    suspend fun count(storeId: String): Int

    /** Marks every row of store [storeId] as stale: its write time becomes 0. */
    suspend fun setAllStale(storeId: String)

    /** Removes the rows of store [storeId] with id [entityId]. */
    suspend fun delete(storeId: String, entityId: String)

    /** Removes the rows of store [storeId] in group [entityGroup]. */
    suspend fun deleteAllByOwner(storeId: String, entityGroup: String)

    /** Removes every row of store [storeId]. */
    suspend fun deleteByName(storeId: String)
}
