package app.asset

import app.billing.result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

class FinalizeLockCoroutine(private val manager: AssetDependencies, private val deviceName: String, private val force: Boolean) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Loading is emitted before delegating, so collectors see it first.
        collector.emit(Result.Loading)
        // This argument order puts force before deviceName.
        val lambda = ReturnBookingSuspendLambda(manager, force, deviceName, null, null)
        collector.emitAll(lambda.asFlow())
    }
}
