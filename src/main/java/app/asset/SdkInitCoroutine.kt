package app.asset

import app.billing.result.BookingTab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

class SdkInitCoroutine(private val manager: AssetDependencies, private val deviceName: String, private val force: Boolean) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // This emits BookingTab.Loading, not Result.Loading, before delegating.
        collector.emit(BookingTab.Loading)
        val lambda = VehicleLockCoroutine(manager, deviceName, null, force)
        collector.emitAll(lambda.asFlow())
    }
}
