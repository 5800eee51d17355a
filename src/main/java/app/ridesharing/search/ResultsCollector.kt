/*
 * Takes each PagingData of offers from the search flow, stores it in the view model's searchState
 * and then rebuilds the screen state as a LoadedState. A null origin or destination keeps the
 * previously set endpoint. The radii are carried over, and the community ids are replaced
 * outright, null included. Temporary filter edits are discarded. The listed and selected search
 * agents come from the result fetched before collection, and the selected agent is null when no
 * agent matches its identifier.
 */
package app.ridesharing.search

import androidx.paging.PagingData
import app.geo.PrivacyLevel
import app.geo.RouteSearchEndpoint
import app.ridesharing.filter.FilterChip
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import kotlinx.coroutines.flow.FlowCollector

class ResultsCollector(
    private val viewModel: RideSharingSearchViewModel,
    private val origin: RouteSearchEndpoint?,
    private val destination: RouteSearchEndpoint?,
    private val communityIds: List<String>?,
    private val selectedAgentId: String?,
    private val hasFilter: Boolean,
    private val latestMatches: Boolean,
    private val searchResult: RideSharingSearchAgentsResult?
) : FlowCollector<PagingData<Product>> {

    /**
     * Every read of viewModel.state.value below sees the old state, because the new LoadedState is
     * assigned only after it is fully built.
     */
    override suspend fun emit(value: PagingData<Product>) {
        viewModel.searchState.value = value
        // Each new page of results also refreshes the communities and the applied filter state.
        viewModel.state.value = LoadedState(
            communities = viewModel.rideSharingCommunitiesProvider.getCommunities()
                ?.map { it.toCommunityItem(PrivacyLevel.PRIVATE) },
            setFilterValues = FilterInputValues(
                origin = origin ?: viewModel.state.value.setFilterValues.origin,
                destination = destination ?: viewModel.state.value.setFilterValues.destination,
                originRadiusInKilometers = viewModel.state.value.setFilterValues.originRadiusInKilometers,
                destinationRadiusInKilometers = viewModel.state.value.setFilterValues.destinationRadiusInKilometers,
                selectedCommunityIds = communityIds
            ),
            temporaryFilterValues = null,
            selectedFilterChip = when {
                // An agent selection outranks the flags.
                selectedAgentId != null -> FilterChip.SEARCH_AGENT
                hasFilter -> if (latestMatches) FilterChip.LATEST_MATCHES else FilterChip.NO_FILTER
                else -> viewModel.state.value.selectedFilterChip
            },
            searchAgentsData = SearchAgentsData(
                searchResult?.agents,
                searchResult?.agents?.firstOrNull { it.identifier == selectedAgentId }
            )
        )
    }
}
