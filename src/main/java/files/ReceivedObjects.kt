package files

import app.shared.util.SharedHelpers

/** The object this extra stands for: the cached object under a cache key, else the value itself. */
fun Any.resolveRawKey(): Any? = SharedHelpers.getReceivedObject(this)
