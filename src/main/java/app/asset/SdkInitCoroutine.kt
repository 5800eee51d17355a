package app.asset

import app.billing.result.TspResultState
import kotlinx.coroutines.flow.FlowCollector

class SdkInitCoroutine(private val manager: AssetDependencies, private val deviceName: String, private val force: Boolean) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // This emits the lock's Loading (TspResultState), not the end rental's, before delegating.
        collector.emit(TspResultState.Loading)
        collector.vehicleLock(manager, force, deviceName)
    }
}
