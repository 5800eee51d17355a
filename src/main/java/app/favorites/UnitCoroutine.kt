/*
 * Emits a single null into the collector on each invocation.
 */
package app.favorites

import kotlinx.coroutines.flow.FlowCollector

class UnitCoroutine(
    private val source: FlowCollector<Any?>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        source.emit(null)
    }
}
