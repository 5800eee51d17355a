package app.asset

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The end rental of a vehicle with a Bluetooth lock (InitLockCoroutine): the lock kit's steps from the lock manager
 * (statusStore.requestAccess), and once the kit has finished, the vehicle's return at the backend for [assetId]
 * (AssetFinishFlow hands over to ReturnBookingSuspendLambda, which then forgets the lock's keys).
 */
class PurchaseFlowCoroutine(
    private val manager: AssetDependencies,
    private val accessData: DonkeyRepublicAssetAccessData,
    private val assetId: String,
    private val force: Boolean,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        manager.statusStore.requestAccess(accessData).collect(AssetFinishFlow(collector, manager, assetId, force, accessData))
    }
}
