package app.shared.util

import app.cache.KeyedLruCache
import app.units.TypedValue2

/**
 * Helpers the screens share. Objects too large or not parcelable travel between screens through the shared
 * [KeyedLruCache]: the sender puts the object under a [TypedValue2] key and passes only the key in the intent or
 * arguments; the receiver hands what it got to [getReceivedObject] (under the other names below, the same look-up).
 */
object SharedHelpers {

    /**
     * The object a screen received: for a [TypedValue2] key the object put under it in the shared cache (null
     * when the cache no longer holds it); any other value is the object itself.
     */
    @JvmStatic
    fun getReceivedObject(received: Any): Any? =
        if (received is TypedValue2) KeyedLruCache.lazyInstance.value.get(received) else received

    @JvmStatic
    fun cast(received: Any): Any? = getReceivedObject(received)

    @JvmStatic
    fun unwrap(received: Any): Any? = getReceivedObject(received)

    @JvmStatic
    fun unwrapArgument(received: Any): Any? = getReceivedObject(received)

    @JvmStatic
    fun uncheckedCast(received: Any): Any? = getReceivedObject(received)

    @JvmStatic
    fun resolveRawKey(received: Any): Any? = getReceivedObject(received)

    @JvmStatic
    fun getLocalValue(received: Any): Any? = getReceivedObject(received)

    @JvmStatic
    fun get(received: Any): Any? = getReceivedObject(received)

    @JvmStatic
    fun readItems(received: Any): Any? = getReceivedObject(received)
}
