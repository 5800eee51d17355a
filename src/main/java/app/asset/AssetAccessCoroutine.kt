/*
 * Serves as a flow-builder body: it emits TspResultState.Loading first, then hands the same
 * collector to AssetLoadCollector, so that collector's emissions follow the Loading state in a
 * single flow.
 */
package app.asset

import app.billing.result.TspResultState
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

class AssetAccessCoroutine(private val manager: AssetDependencies, private val deviceName: String, private val force: Boolean, private val assetData: DonkeyRepublicAssetAccessData) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(TspResultState.Loading)
        // The arguments are passed in a different order from this class's constructor: assetData
        // comes before deviceName.
        val lambda = AssetLoadCollector(manager, assetData, deviceName, force)
        lambda(collector)
    }
}
