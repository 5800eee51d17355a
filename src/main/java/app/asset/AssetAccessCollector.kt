/*
 * Wraps one asset access request: the status store's access flow is collected into an
 * AssetFinishFlow built from the same inputs.
 */
package app.asset

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector

class AssetAccessCollector(
    private val repository: AssetAccessRepository,
    private val accessData: DonkeyRepublicAssetAccessData,
    private val assetId: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // collect suspends until the access flow completes, so invoke returns only afterwards.
        repository.statusStore.requestAccess(accessData)
            .collect(AssetFinishFlow(flowCollector, repository, assetId, forceRefresh, accessData))
    }
}
