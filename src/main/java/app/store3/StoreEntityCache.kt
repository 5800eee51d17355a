/*
 * Keeps entities as JSON rows in a database table, keyed by this store's name plus a group and an
 * id, and plugs that table into the generic Store. Remote loads go through fetchEntity for whole
 * lists or fetchByKey for single ids. Reads turn rows back into entityType objects. Writes replace
 * a group's rows, or all of the store's rows, and store each item's list index as its order.
 */
package app.store3

import app.fetch.FetchStatus
import app.store.storeDao
import app.reporting.reportDebug
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import data.entity.StoreEntity
import kotlinx.coroutines.CancellationException

/**
 * The lambda passed to Store casts every key to GroupedStoreKey, so this store only works with
 * GroupedStoreKey keys.
 */
class StoreEntityCache(
    name: String,
    private val entityType: Class<*>?,
    private val toEntry: (Any?) -> GroupedStoreKey,
    private val db: FluidGoDatabase,
    private val fetchEntity: suspend (GroupedStoreKey) -> Any?,
    private val fetchByKey: suspend (String) -> Any?,
    fetchFreshPolicyThrottle: (Exception) -> Unit
) : Store(
    storeName = name,
    { key -> fetchEntity(key as GroupedStoreKey) },
    fetchFreshPolicyThrottle,
    enableFreshFetchThrottling = true
) {

    override suspend fun initialize() {
        // The rows cached under this store name are kept over a restart and only marked stale.
        db.storeDao().setAllStale(name)
    }

    override suspend fun deleteAll() {
        db.storeDao().deleteByName(name)
    }

    override suspend fun fallbackFetch(fetchStatus: FetchStatus.Fetching, key: StoreKey): StoreResponse<Any> =
        this.fetchOrFallback(fetchStatus, key as GroupedStoreKey) as StoreResponse<Any>

    override suspend fun fetch(key: StoreKey): Any = this.readEntities(key as GroupedStoreKey)

    override suspend fun onWrite(key: StoreKey, value: Any?) = this.writeAll(key as GroupedStoreKey, value as List<*>?)

    private suspend fun fetchOrFallback(
        fetchStatus: FetchStatus.Fetching,
        key: GroupedStoreKey
    ): StoreResponse<*> {
        // A null result from either fetch becomes an Error carrying the error already held by
        // fetchStatus.
        return try {
            // A key with an id is fetched as a single entity, otherwise the whole list is fetched
            val id = key.id
            val fresh = if (id != null) {
                this.fetchByKey(id)?.let { listOf(it) }
            } else {
                this.fetchEntity(key) as List<Any>?
            }

            return fresh?.let { Data(it, DataSource.Remote) } ?: Error(fetchStatus.error)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it stops the coroutine instead of becoming an Error
            // response.
            throw e
        } catch (e: Exception) {
            Error(e)
        }
    }

    private suspend fun readEntities(key: GroupedStoreKey): List<Any> {
        val group = key.group
        val id = key.id
        // The query depends on which key parts are set; for example, group "a" with no id reads
        // every row of group "a" in this store.
        val entities = when {
            group != null && id != null -> this.db.storeDao()
                .getAllByKey(this.name, group, id)

            group != null -> this.db.storeDao().getAllByName(this.name, group)
            id != null -> this.db.storeDao().getAllById(this.name, id)
            else -> this.db.storeDao().getAll(this.name)
        }

        // Rows with null data are skipped, and so is every row when entityType is null or a row
        // fails to deserialize, so the list can be shorter than the row count.
        return entities.mapNotNull { entity ->
            entity.data?.let { json ->
                entityType?.let { entityType ->
                    try {
                        serializer.fromJson(json, entityType)
                    } catch (e: Exception) {
                        warnWithThrowable("Could not deserialize data. Returning null object.", e)
                        null
                    }
                }
            }
        }
    }

    // A null read result becomes an empty list.
    suspend fun fetchGroup(key: GroupedStoreKey, source: DataSource): List<Any?> =
        this.read(key, source) as List<Any?>? ?: emptyList<Any?>()

    suspend fun fetchSingle(key: GroupedStoreKey, source: DataSource): Any? {
        val id = key.id ?: return null

        // Only a Cache request looks at stored rows first; any other source, or a cache miss, goes
        // straight to fetchByKey.
        if (source == DataSource.Cache) {
            val cached = fetchGroup(key, DataSource.Cache)
                .firstOrNull()
            if (cached != null) return cached
        }

        return try {
            val fresh = this.fetchByKey(id)

            // A non-null result is saved before it is returned; a null result gives null.
            fresh?.let {
                this.saveEntry(key, it)
                return it
            }
        } catch (e: Exception) {
            handleError(e)
            null
        }
    }

    private suspend fun storeEntity(entry: GroupedStoreKey, order: Int, value: Any?) {
        // A value that serializes to null is not stored at all.
        val data = serializer.toJson(value) ?: return
        val group = entry.group ?: this.defaultEntityGroup
        val id = entry.id ?: this.defaultEntityId

        db.storeDao().insert(
            StoreEntity(
                storeIdentifier = this.name,
                entityGroup = group,
                entityId = id,
                order = order,
                data = data,
                updateTimestamp = System.currentTimeMillis()
            )
        )
    }

    private suspend fun saveEntry(entry: GroupedStoreKey, value: Any?) {
        try {
            // The lookup uses only the id, not the group, and an entity with no stored row gets
            // order 9999.
            val key = entry.id ?: this.defaultEntityId
            // Keep the position of an already stored entity
            val order = db.storeDao().getByKey(this.name, key)
                ?.order
                ?: 9999

            this.storeEntity(entry, order, value);
        } catch (e: Exception) {
            // Save failures are only reported, so fetchSingle still returns the value it fetched.
            reportDebug(e)
        }
    }

    private suspend fun writeAll(key: GroupedStoreKey, values: List<*>?) {
        // Replace the entries of the key's group, or of the whole store when no group is given
        if (key.group != null) {
            // Old rows are deleted before the inserts, so a null values list leaves the group or
            // store empty.
            db.storeDao().deleteAllByOwner(storeId = name, entityGroup = key.group)
        } else {
            db.storeDao().deleteByName(storeId = name)
        }

        // Each item's key comes from toEntry, so its group may differ from key.group; items [x, y]
        // get orders 0 and 1.
        values?.forEachIndexed { index, value ->
            storeEntity(this.toEntry.invoke(value), index, value)
        }
    }
}
