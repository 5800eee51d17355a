package util

import app.shared.util.SharedHelpers

/** The object this extra stands for: the cached object under a cache key, else the value itself. */
fun Any.resolveRawKey(): Any? = SharedHelpers.getReceivedObject(this)

/** The object this extra stands for (as [resolveRawKey]), as the type the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.getObject(): T? = SharedHelpers.getReceivedObject(this) as T?
