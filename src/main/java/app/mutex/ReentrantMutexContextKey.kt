/*
 * A coroutine-context key tied to one mutex; as a data class, keys wrapping the same mutex compare
 * equal.
 */
package app.mutex

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

data class ReentrantMutexContextKey(
    val mutex: Mutex
) : CoroutineContext.Key<CoroutineContext.Element>
