package extensions

import app.shared.util.SharedHelpers

/** The object this extra stands for (the cached object under a cache key, else the value itself), as [T]. */
@Suppress("UNCHECKED_CAST")
fun <T> Any.resolveAs(): T? = SharedHelpers.getReceivedObject(this) as T?
