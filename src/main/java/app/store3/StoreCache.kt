package app.store3

import android.util.Log

/**
 * A [Store] that keeps its values in memory only (for this run of the app), e.g. decoded icons: a read of a key it
 * has not seen asks [onFetch], and the answer is kept.
 *
 * @param debug when true, each value fetched into the cache is logged.
 */
class StoreCache<K : StoreKey, V : Any>(
    name: String,
    onFetch: suspend (K) -> V?,
    onError: (Exception) -> Unit,
    private val debug: Boolean,
) : Store(name, { key ->
    @Suppress("UNCHECKED_CAST")
    onFetch(key as K)
}, onError, true) {

    /** Nothing is kept beyond memory, so there is nothing to prepare. */
    override suspend fun initialize() = Unit

    /** Nothing is kept beyond memory: a key the memory lacks has no stored value. */
    override suspend fun fetch(key: StoreKey): Any? = null

    /** The value stays in memory only (the store keeps it there); with [debug] the fetch is logged. */
    override suspend fun onWrite(key: StoreKey, value: Any?) {
        if (debug) Log.d("StoreCache[$name]", "fetched $key")
    }

    /** The value of [key]: the one kept in memory, or (when there is none, or for [DataSource.Remote]) fetched. */
    @Suppress("UNCHECKED_CAST")
    suspend fun get(key: K, dataSource: DataSource): V? = read(key, dataSource) as V?
}

/** The name some callers give [DataSource] when they choose where a read may come from. */
typealias FetchPolicy = DataSource
