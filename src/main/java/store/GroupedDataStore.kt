package store

import app.store3.DataSource
import app.store3.GroupedStoreKey
import app.store3.StoreEntityCache
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase

/**
 * Lists of items of type [V] by group, kept in the app database under [storeKeyName] (an app.store3.StoreEntityCache):
 * [dataFetcher] loads the items of a group from the server, [keysExtractor] gives the key each item is kept under,
 * and [filter] says whether a fetched item belongs to the requested key. A key with an id reads that one item.
 */
class GroupedDataStore<V : Any>(
    storeKeyName: String,
    dataType: Class<V>,
    keysExtractor: (V) -> GroupedStoreKey,
    fluidGoDatabase: FluidGoDatabase,
    dataFetcher: suspend (GroupedStoreKey?) -> List<V>,
    filter: (GroupedStoreKey?, V) -> Boolean,
    errorHandler: (Exception) -> Unit,
) {
    private val cache = StoreEntityCache(
        storeKeyName,
        dataType,
        { item ->
            @Suppress("UNCHECKED_CAST")
            keysExtractor(item as V)
        },
        fluidGoDatabase,
        { key -> dataFetcher(key).filter { filter(key, it) } },
        { id -> dataFetcher(null).firstOrNull { keysExtractor(it).id == id } },
        errorHandler,
    )

    /** The items of [key]'s group: with [DataSource.Cache] the stored ones (fetched when none are), else the server's. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchGroup(key: GroupedStoreKey, source: DataSource): List<V> = cache.fetchGroup(key, source) as List<V>

    /** Forgets every item, kept and stored; the next read asks the server. */
    suspend fun clear() = cache.clearAll()
}
