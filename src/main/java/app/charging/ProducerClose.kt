package app.charging

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Suspends until the channel of [scope] is closed or its consumer goes away, then runs [onLastValue]: keeps a
 * callback-driven producer (the lock SDK's progress callbacks) alive until it is done.
 */
suspend fun awaitProducerClose(scope: ProducerScope<*>, onLastValue: () -> Unit) = scope.awaitClose(onLastValue)
