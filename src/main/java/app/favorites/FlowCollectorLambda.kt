package app.favorites

import kotlinx.coroutines.flow.FlowCollector

// Emits a single null value into the given collector.
class FlowCollectorLambda :
    suspend (FlowCollector<Any?>) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        // Emits exactly one null and then returns.
        collector.emit(null)
    }
}
