package app.asset

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import app.billing.result.LockKitStatus
import app.billing.result.LockKitStep
import kotlinx.coroutines.flow.FlowCollector

class AssetRefreshCollector(
    private val repository: AssetAccessRepository,
    private val accessData: DonkeyRepublicAssetAccessData,
    private val assetId: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // The unlock kit's statuses pass through (LocationMarkerMapper mode 1, in source form). Its FINISHED step is
        // not forwarded: the unlock is then confirmed at the backend, as the online unlock does, and its results follow.
        repository.statusStore.requestAccessAlt(accessData).collect { status ->
            if (status is LockKitStatus && status.type == LockKitStep.FINISHED) {
                flowCollector.vehicleUnlock(repository, forceRefresh, assetId)
            } else {
                flowCollector.emit(status)
            }
        }
    }
}
