/*
 * Serves as a flow-builder body: it emits BluetoothStatus.Loading, then runs
 * ReturnBookingSuspendLambda on the same collector, passing force before deviceName and null as
 * the last argument.
 */
package app.asset

import app.billing.result.BluetoothStatus
import kotlinx.coroutines.flow.FlowCollector

class FinalizeLockCoroutine(private val manager: AssetDependencies, private val deviceName: String, private val force: Boolean) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(BluetoothStatus.Loading)
        ReturnBookingSuspendLambda(manager, force, deviceName, null).invoke(collector)
    }
}
