/*
 * Starts ending a rental by emitting a refresh event first, then hands the same collector to an
 * AssetRefreshCollector built from the arguments.
 */
package app.asset

import app.billing.result.RefreshEvent
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun endRentalCoroutine(
    repository: AssetDependencies,
    accessData: DonkeyRepublicAssetAccessData,
    lockId: String,
    forced: Boolean,
    collector: FlowCollector<DsNotification>
) {
    collector.emit(RefreshEvent)
    AssetRefreshCollector(repository, accessData, lockId, forced)(collector)
}
