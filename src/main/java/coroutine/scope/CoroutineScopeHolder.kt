package coroutine.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Is a closeable CoroutineScope over the given context. */
class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    /** Close or cancel the coroutine scope by canceling its job. */
    override fun close() = coroutineContext[Job]?.cancel(null) ?: Unit
}
