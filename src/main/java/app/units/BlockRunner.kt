package app.units

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [block] as a coroutine body that runs it.
 */
fun BlockRunner(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
