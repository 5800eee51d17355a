/*
 * Keeps one store's values as JSON rows in the database, keyed by store name, group and id, with
 * defaults when a key lacks a group or id. Reads go through readStored. The remote fetcher is used
 * only as the fallback, and its result is wrapped as Data or Error. onWrite stores non-null values
 * and deletes one row once the row limit is reached. write replaces a key's row and then
 * publishes.
 */
package app.store3

import app.fetch.FetchStatus
import app.store.storeDao
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import data.entity.StoreEntity
import kotlinx.coroutines.CancellationException

open class DatabaseStore(
    name: String,
    private val type: Class<*>?,
    private val database: FluidGoDatabase,
    private val fetcher2: suspend (StoreKey) -> Any?,
    errorHandler: (Exception) -> Unit
) : Store(name, fetcher2, errorHandler, true) {

    /**
     * A null fetcher result becomes the responder's error, and any exception other than a
     * cancellation (rethrown) is wrapped as Error.
     */
    private suspend fun fetchRemote(fetchResponder: FetchStatus.Fetching, key: StoreKey): Any? =
        try {
            fetcher2.invoke(key)
                ?.let { Data(it, DataSource.Remote) }
                ?: Error(fetchResponder.error)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into an
            // Error value.
            throw e
        } catch (e: Exception) {
            Error(e)
        }

    override suspend fun fallbackFetch(fetchResponder: FetchStatus.Fetching, key: StoreKey): Any? = fetchRemote(fetchResponder, key)

    override suspend fun initialize() {
        database.storeDao.setAllStale(name)
    }

    override suspend fun deleteAll() {
        database.storeDao.deleteByName(name)
    }

    override suspend fun fetch(key: StoreKey): Any? = readStored(key)

    private suspend fun readStored(key: StoreKey): Any? {
        // Uses the same default group and id as putEntry, so a key without them reads the row it
        // was written to.
        val entity = database.storeDao.query(name,
                key.group ?: defaultEntityGroup,
                key.id ?: defaultEntityId)
        return entity?.data?.let { jsonData ->
            type?.let {
                try {
                    serializer.moshi.adapter<Any?>(it).fromJson(jsonData)
                } catch (exception: Exception) {
                    warnWithThrowable("Could not deserialize data. Returning null object.", exception)
                    null
                }
            }
        }
    }

    suspend fun putEntry(key: StoreKey, value: Any?) {
        // If the serializer yields null, no row is written and the old one stays.
        val jsonData = serializer.toJson(value) ?: return
        database.storeDao.write(StoreEntity(
                storeIdentifier = name,
                entityGroup = key.group ?: defaultEntityGroup,
                entityId = key.id ?: defaultEntityId,
                order = null,
                data = jsonData,
                updateTimestamp = System.currentTimeMillis()))
    }

    override suspend fun onWrite(key: StoreKey, value: Any?) {
        value?.let {
            val count = database.storeDao.count(name)
            // With 200 rows stored, one row is deleted before the new one is written.
            if (count >= MAX_CACHE_ITEMS) {
                // Evict the least recently updated entry to make room
                database.storeDao.getFirstItem(name).firstOrNull()?.let { item ->
                    database.storeDao.delete(name, item.entityId)
                }
            }
            putEntry(key, it)
        }
    }

    suspend fun write(key: StoreKey, value: Any?) {
        // The old entry is cleared before writing, and publish runs only after the new row is
        // stored.
        clear(key)
        putEntry(key, value)
        publish(key, value)
    }

    companion object {
        /**
         * Enforced only in onWrite, because write calls putEntry directly and skips the count
         * check.
         */
        private const val MAX_CACHE_ITEMS = 200
    }

}
