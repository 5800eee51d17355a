/*
 * Serves as a flow-builder body that passes its constructor values on to PurchaseFlowCoroutine. It
 * reorders them so that assetData comes before deviceName and force comes last, and
 * PurchaseFlowCoroutine writes into the same collector.
 */
package app.asset

import app.billing.result.BluetoothStatus
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector

class InitLockCoroutine(private val manager: AssetDependencies, private val deviceName: String, private val force: Boolean, private val assetData: DonkeyRepublicAssetAccessData) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The end rental's Loading comes first, then everything from the delegated flow.
        collector.emit(BluetoothStatus.Loading)
        PurchaseFlowCoroutine(manager, assetData, deviceName, force).invoke(collector)
    }
}
