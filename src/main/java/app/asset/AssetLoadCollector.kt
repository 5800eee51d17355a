package app.asset

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector

class AssetLoadCollector(
    private val repository: AssetAccessRepository,
    private val accessData: DonkeyRepublicAssetAccessData,
    private val assetId: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // Mode 0 reads retry statuses as LockKitStatus and switches to LockKitFinishedCollector
        // once finished.
        repository.statusStore.requestAccessRetry(accessData).collect(LocationMarkerMapper(flowCollector, repository, assetId, forceRefresh, 0))
    }
}
