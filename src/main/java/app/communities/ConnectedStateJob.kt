package app.communities

import app.flow.IndexedFlowCollector
import com.quavatra.biz.api.msc.model.CommunityConnectionState

/**
 * Collects the connections that are in the [CommunityConnectionState.CONNECTED] state.
 */
class ConnectedStateJob(
    private val viewModel: CommunityViewModel,
) {
    /**
     * Suspends until the filtered flow completes or the calling coroutine is cancelled.
     */
    suspend fun load() {
        viewModel.communityConnectionsProvider.filterCommunities(listOf(CommunityConnectionState.CONNECTED))
            .collect(IndexedFlowCollector(viewModel, 20))
    }
}
