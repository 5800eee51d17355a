package app.cache

import android.util.LruCache
import app.units.TypedValue2
import java.util.concurrent.atomic.AtomicInteger

class KeyedLruCache {
    /**
     * Holds at most 40 entries, counting one per entry.
     */
    private val cache = LruCache<Any, Any>(40)
    private val idCounter = AtomicInteger(0)

    fun nextId(): Int = idCounter.getAndIncrement()

    fun put(key: TypedValue2, value: Any) {
        // Only key.kind is the key, so two keys with the same kind overwrite each other.
        cache.put(key.kind, value)
    }

    /** Puts [value] under a new key of its own (the next id and the value's class) and returns that key for an extra. */
    fun put(value: Any): TypedValue2 = TypedValue2(nextId(), value.javaClass).also { put(it, value) }

    /** The value put under [key], or null when there is none (never put, or pushed out of the cache). */
    fun get(key: TypedValue2): Any? = cache.get(key.kind)

    companion object {
        val lazyInstance: Lazy<KeyedLruCache> = lazy { KeyedLruCache() }
    }
}
