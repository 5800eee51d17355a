package cache

import app.shared.util.SharedHelpers

/** The screens' names for the shared received-object look-up (see [SharedHelpers.getReceivedObject]). */
typealias RSerializableHelpers = SharedHelpers

typealias CacheStore = SharedHelpers

/** The object this intent extra stands for: the cached object under a cache key, else the value itself. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.resolveRawKey(): T? = SharedHelpers.getReceivedObject(this) as T?
