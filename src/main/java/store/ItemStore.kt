package store

import app.store3.DatabaseStore
import app.store3.StoreKey
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase

/** Where a store read may take its value from: the cache or the server (app.store3.DataSource). */
typealias StoreCollector = app.store3.DataSource

/**
 * Items of type [V] by key [K], kept in the app database under [storeKeyName] and fetched from the server by
 * [dataFetcher]: an app.store3.DatabaseStore with typed keys and values.
 */
class ItemStore<K : StoreKey, V : Any>(
    storeKeyName: String,
    dataType: Class<V>,
    dataFetcher: suspend (K) -> V?,
    fluidGoDatabase: FluidGoDatabase,
    errorHandler: (Exception) -> Unit,
) : DatabaseStore(
    storeKeyName,
    dataType,
    fluidGoDatabase,
    { key ->
        @Suppress("UNCHECKED_CAST")
        dataFetcher(key as K)
    },
    errorHandler,
) {
    /** The item of [key]: the stored one or the server's, as [collector] says (see app.store3.Store.read). */
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(key: K, collector: StoreCollector): V? = read(key, collector) as V?

    /** Stores [value] as the item of [key]; streams of that key see it. */
    suspend fun put(key: K, value: V) = write(key, value)

    /** Forgets every item, kept and stored; the next read asks the server. */
    suspend fun clear() = clearAll()
}
