/*
 * Emits Unit to the collector after each interval, endlessly, until the calling coroutine is
 * cancelled.
 */
package app.duration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PeriodicTicker(private val intervalMillis: Long) {
    suspend fun tick(collector: FlowCollector<Unit>) {
        while (true) {
            delay(intervalMillis)
            collector.emit(Unit)
        }
    }
}
