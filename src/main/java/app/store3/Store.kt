package app.store3

import android.util.Log
import app.fetch.FetchStatus
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A cache in front of a server call: the app's repositories keep their data in one store each (see
 * [DatabaseStore], [DefaultDatabaseStore], [StoreEntityCache]). A subclass says how entries are kept ([fetch] reads
 * the stored entry of a key, [onWrite] stores a fetched one) and may say how the server is asked
 * ([fallbackFetch], by default [fetcher]); the store keeps the entries it has seen in memory, reads through to the
 * server when asked to or when nothing is stored, and tells the streams of a key about each new value.
 *
 * @param storeName the store's name, under which its entries are kept.
 * @param fetcher asks the server for the value of a key; null means the server has none.
 * @param errorHandler receives the errors of failed fetches.
 * @param enableFreshFetchThrottling when true, reads of one key from the server that overlap share one server call.
 */
abstract class Store(
    storeName: String,
    private val fetcher: suspend (StoreKey) -> Any?,
    private val errorHandler: (Exception) -> Unit,
    private val enableFreshFetchThrottling: Boolean,
) {
    val name: String = storeName

    /** The group of entries whose key names none. */
    val defaultEntityGroup: String = "default"

    /** The id of the entry whose key names none. */
    val defaultEntityId: String = "default"

    /** The JSON form of the stored values. */
    val serializer: StoreSerializer = StoreSerializer()

    private val memory = ConcurrentHashMap<StoreKey, Any>()
    private val lastErrors = ConcurrentHashMap<StoreKey, Throwable>()
    private val inFlight = ConcurrentHashMap<StoreKey, CompletableDeferred<StoreResponse<Any?>>>()
    private val updates = MutableSharedFlow<Pair<StoreKey, Any?>>(extraBufferCapacity = 64)
    private val initLock = Mutex()

    @Volatile
    private var initialized = false

    /** Prepares the kept entries when the store is first used (once a run of the app). */
    protected abstract suspend fun initialize()

    /** The stored value of [key], or null when none is stored. */
    protected abstract suspend fun fetch(key: StoreKey): Any?

    /** Stores [value], just fetched from the server, as the entry of [key]. */
    protected abstract suspend fun onWrite(key: StoreKey, value: Any?)

    /**
     * Asks the server for [key]: [Data] with the value, or [Error] with the cause ([fetchStatus]'s error when the
     * server gave nothing and no other cause is known).
     */
    protected open suspend fun fallbackFetch(fetchStatus: FetchStatus.Fetching, key: StoreKey): Any? =
        try {
            fetcher(key)?.let { Data(it, DataSource.Remote) } ?: Error(fetchStatus.error)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Error(e)
        }

    /**
     * The value of [key]: with [DataSource.Cache] the stored one, or the server's when none is stored; with
     * [DataSource.Remote] the server's. Null when there is none (a failed fetch goes to the error handler).
     */
    suspend fun read(key: StoreKey, freshness: DataSource): Any? {
        ensureInitialized()
        if (freshness == DataSource.Cache) {
            stored(key)?.let { return it }
        }
        return fetchFresh(key).dataOrNull()
    }

    /**
     * The values of [key] as they come: first the stored one ([NoValue] when there is none, followed by the
     * server's answer), then each new value written to the store.
     */
    fun stream(key: StoreKey): Flow<StoreResponse<Any?>> = flow {
        ensureInitialized()
        val stored = stored(key)
        if (stored != null) {
            emit(Data(stored, DataSource.Cache))
        } else {
            emit(NoValue)
            // The server's answer (the value or the error) goes to this collector directly: the updates below
            // are followed only from here on.
            val fresh = fetchFresh(key)
            if (fresh !is NoValue) emit(fresh)
        }
        updates.filter { it.first == key }.collect { (_, value) ->
            emit(if (value == null) NoValue else Data(value, DataSource.Remote))
        }
    }

    /** Forgets the value of [key] kept in memory; the next read takes the stored entry. */
    fun clear(key: StoreKey) {
        memory.remove(key)
    }

    /** Forgets every entry of this store, kept in memory and stored; the next read of any key asks the server. */
    suspend fun clearAll() {
        memory.clear()
        lastErrors.clear()
        deleteAll()
    }

    /** Deletes the stored entries of this store; a subclass that stores its entries says how. */
    protected open suspend fun deleteAll() = Unit

    /** Makes [value] the current value of [key] for readers and streams (after a subclass has stored it). */
    suspend fun publish(key: StoreKey, value: Any?) {
        if (value == null) memory.remove(key) else memory[key] = value
        updates.emit(key to value)
    }

    /** Hands [e] to the store's error handler. */
    fun handleError(e: Exception) {
        errorHandler(e)
    }

    /** Logs a problem of this store that does not stop it. */
    fun warnWithThrowable(message: String, throwable: Throwable) {
        Log.w("Store[$name]", message, throwable)
    }

    private suspend fun ensureInitialized() {
        if (initialized) return
        initLock.withLock {
            if (!initialized) {
                initialize()
                initialized = true
            }
        }
    }

    /** The value of [key] in memory or stored; an empty list stored counts as nothing stored (a list store's rows). */
    private suspend fun stored(key: StoreKey): Any? =
        memory[key] ?: fetch(key)?.takeUnless { it is Collection<*> && it.isEmpty() }?.also { memory[key] = it }

    /** Asks the server for [key], stores and publishes its value; overlapping calls share one call when throttled. */
    private suspend fun fetchFresh(key: StoreKey): StoreResponse<Any?> {
        val deferred = CompletableDeferred<StoreResponse<Any?>>()
        if (enableFreshFetchThrottling) {
            inFlight.putIfAbsent(key, deferred)?.let { return it.await() }
        }
        try {
            val response = toResponse(fallbackFetch(FetchStatus.Fetching(lastErrors[key]), key))
            when (response) {
                is Data -> {
                    lastErrors.remove(key)
                    onWrite(key, response.value)
                    publish(key, response.value)
                }
                is Error -> response.error?.let { error ->
                    lastErrors[key] = error
                    handleError(error as? Exception ?: RuntimeException(error))
                }
                NoValue -> Unit
            }
            deferred.complete(response)
            return response
        } catch (e: Exception) {
            deferred.completeExceptionally(e)
            throw e
        } finally {
            if (enableFreshFetchThrottling) inFlight.remove(key, deferred)
        }
    }

    /** A subclass may answer with a [StoreResponse] or with the fetched value itself. */
    private fun toResponse(answer: Any?): StoreResponse<Any?> = when (answer) {
        is StoreResponse<*> -> answer
        null -> NoValue
        else -> Data(answer, DataSource.Remote)
    }
}
