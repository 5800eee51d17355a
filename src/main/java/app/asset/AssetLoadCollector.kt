package app.asset

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import app.billing.result.LockKitStep
import app.billing.result.TspLockKitType
import kotlinx.coroutines.flow.FlowCollector

class AssetLoadCollector(
    private val repository: AssetAccessRepository,
    private val accessData: DonkeyRepublicAssetAccessData,
    private val assetId: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // The lock kit's statuses pass through (LocationMarkerMapper mode 0, in source form). Its FINISHED step is
        // not forwarded: the lock is then confirmed at the backend, as the online lock does, and its results follow.
        repository.statusStore.requestAccessRetry(accessData).collect { status ->
            if (status is TspLockKitType && status.type == LockKitStep.FINISHED) {
                flowCollector.vehicleLock(repository, forceRefresh, assetId)
            } else {
                flowCollector.emit(status)
            }
        }
    }
}
