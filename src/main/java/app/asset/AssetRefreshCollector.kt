package app.asset

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector

class AssetRefreshCollector(
    private val repository: AssetAccessRepository,
    private val accessData: DonkeyRepublicAssetAccessData,
    private val assetId: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // Mode 1 reads statuses as TspLockKitStatus and switches to TspLockKitFinishedCollector
        // once finished.
        repository.statusStore.requestAccessAlt(accessData).collect(LocationMarkerMapper(flowCollector, repository, assetId, forceRefresh, 1))
    }
}
