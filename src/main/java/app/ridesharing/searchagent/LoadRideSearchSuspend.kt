/*
 * Prepares the search-agent editor state. It first loads the ride-sharing communities from the
 * repository, maps each one with PrivacyLevel.PRIVATE, and keeps the list in pricing. With a
 * query, it collects a RetryFlow keyed by that id into a branch-0 RideSearchCollector, which
 * writes the state. Without a query, it builds ActiveViewState at once from the given endpoints,
 * radii and community ids.
 */
package app.ridesharing.searchagent

import app.booking.detail.CombinedFlow
import app.favorites.RetryFlow
import app.favorites.RideSharingRepository
import app.favorites.RideSharingRepository2
import app.geo.PrivacyLevel
import app.geo.RideSharingCommunity
import app.geo.RouteSearchEndpoint
import app.ui2.IndexedCollector
import com.quavatra.biz.api.msc.model.Community

class LoadRideSearchSuspend(
    val repository: SearchAgentViewModel,
    val query: String?,
    val text: String?,
    val origin: RouteSearchEndpoint,
    val destination: RouteSearchEndpoint,
    val public: Float?,
    val total: Float?,
    val private: List<String>?
) {
    private var pricing: List<RideSharingCommunity>? = null

    suspend fun invoke() {
        val likeCount: List<RideSharingCommunity>? = (this.repository.rideSharingCommunitiesProvider as RideSharingRepository).observeRideSharingCommunities()
            ?.map { com.google.android.gms.common.api.internal.q_2.R(it, PrivacyLevel.PRIVATE) }
        // pricing is stored before branching so that both paths pass the same community list on to
        // ActiveViewState.
        this.pricing = likeCount
        if (this.query != null) {
            val scope: IndexedCollector = (this.repository.rideSharingProvider as RideSharingRepository2).searchAgentsStore.indexedCollector()
            val id: String = this.query
            val index: Int = 3
            // Argument order maps to the collector's state, extra, scope and target, with branch 0
            // selected.
            val extra = RideSearchCollector(this.repository, this.pricing, this.text, id, 0)
            RetryFlow(CombinedFlow(scope, 27), id, index).collect(extra)
        } else {
            val state = this.repository.searchAgentState
            val inputValues = InputValues(
                this.origin,  // origin
                this.destination,  // destination
                if (this.public == 0f) 5f else (this.public ?: 5f),  // originRadius, default 5f
                if (this.total == 0f) 5f else (this.total ?: 5f),  // destinationRadius, default 5f
                this.private
            )
            // mode, text and agentId are carried over from the current value, which must already
            // be an ActiveState or the cast fails.
            state.value = ActiveViewState(
                this.pricing,
                inputValues,
                (state.value as ActiveState).mode,
                (state.value as ActiveState).text,
                (state.value as ActiveState).agentId
            )
        }
    }
}
