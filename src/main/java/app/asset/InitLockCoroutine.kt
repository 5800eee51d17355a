package app.asset

import app.billing.result.Result
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

class InitLockCoroutine(private val manager: AssetDependencies, private val deviceName: String, private val force: Boolean, private val assetData: DonkeyRepublicAssetAccessData) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Result.Loading comes first, then everything from the delegated flow.
        collector.emit(Result.Loading)
        // This argument order puts assetData before deviceName.
        val lambda = PurchaseFlowCoroutine(manager, assetData, deviceName, null, force)
        collector.emitAll(lambda.asFlow())
    }
}
