package app.booking.viewmodel

import com.quavatra.biz.api.msc.model.CommunityConnectionState
import kotlinx.coroutines.flow.combine

class RefreshEventsJob(private val viewModel: EventsViewModel) {

    /**
     * Suspends while the collected flows stay active, which keeps refreshJob running until it is
     * cancelled or they complete.
     */
    suspend fun run() {
        val token = viewModel.tokenProvider.getToken()
        // True unless the build flavor is one of the listed ones.
        val excludeFluidmovesTsp = viewModel.appBuildInfo.flavor !in listOf("goldbeck", "wannda")

        // Without a token only the TSP list is observed; events, offers and communities are not
        // subscribed.
        if (token == null) {

            viewModel.tspProvider.observeTsps().collect {
                viewModel.uiState.value = LoadedState.fromLoginTsps(
                    tspSummaries = it.schemeCode
                        .filter { !excludeFluidmovesTsp || it != "moves" }
                        .mapNotNull { code -> it.resultMap[code]?.let { summary -> TspSummarySimple(code, summary.tspName, summary.tspLogoUrl) } },
                    isRideSharingEnabled = viewModel.isRideSharingEnabled,
                )
            }
        } else {

            // combine emits only after all four flows have emitted once, so uiState keeps its
            // loading value until then; afterwards any single change rebuilds the whole state.
            combine(
                viewModel.tspProvider.observeTsps(),
                viewModel.eventProvider.observeAll(),
                viewModel.rideSharingProvider.observeRideSharingOffers(),
                viewModel.communityConnectionsProvider.filterCommunities(listOf(CommunityConnectionState.CONNECTED, CommunityConnectionState.CONNECTABLE, CommunityConnectionState.REQUEST_PENDING)),
            ) { tsps, bookingData, offers, anyCommunities ->
                LoginEventsSources(tsps, bookingData, offers, anyCommunities)
            }.collect { sources ->

                viewModel.uiState.value = LoadedState.fromLoginEvents(
                    tspSummaries = sources.tsps.schemeCode
                        .filter { !excludeFluidmovesTsp || it != "moves" }
                        .mapNotNull { code -> sources.tsps.resultMap[code]?.let { summary -> TspSummarySimple(code, summary.tspName, summary.tspLogoUrl) } },
                    events = viewModel.mapEvents(sources.bookingData),
                    offers = sources.offers,
                    anyCommunities = sources.anyCommunities,

                    isRideSharingEnabled = viewModel.isRideSharingEnabled,
                )

            }

        }
    }

}
