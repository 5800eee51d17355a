package app.booking.viewmodel

import app.booking3.getDirectBookMode
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.EventsResult
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

class RefreshEventsJob(private val viewModel: EventsViewModel) {

    /**
     * Suspends while the collected flows stay active, which keeps refreshJob running until it is
     * cancelled or they complete.
     */
    suspend fun run() {
        val token = viewModel.tokenProvider.getToken()
        // True unless the build flavor is one of the listed ones. The home state carries it as
        // alignFooterImageAtBottom (the compiled home-state collector's flag, in that slot).
        val excludeFluidmovesTsp = viewModel.appBuildInfo.flavor !in listOf("goldbeck", "wannda")
        val showWhereToOther = FlavorConfig.get().general.features.contains(FluidGoFeature.HomeWidgetWhereTo)
        fun shownTsps(tsps: List<Tsp>) = ArrayList(tsps.filter { (!excludeFluidmovesTsp || it.id != "moves") && it.getDirectBookMode() != null })

        // Without a token only the TSP list is observed; events, offers and communities are not
        // subscribed. Only providers with a direct-book mode are shown (the compiled home-state collector, kind 0).
        if (token == null) {

            viewModel.tspProvider.observeTsps().collect { tsps ->
                viewModel.uiState.value = UpcomingEventsLoaded(
                    null, null, shownTsps(tsps),
                    viewModel.isRideSharingEnabled, showWhereToOther, false, 0, excludeFluidmovesTsp,
                    null, null, false,
                )
            }
        } else {

            // combine emits only after all five flows have emitted once, so uiState keeps its
            // loading value until then; afterwards any single change rebuilds the whole state
            // (the compiled combiner and home-state collector, kind 1).
            combine(
                viewModel.tspProvider.observeTsps(),
                viewModel.eventProvider.eventsCache.asFlow().mapNotNull { it.dataOrNull() as EventsResult? },
                viewModel.rideSharingProvider.observeRideSharingOffers(),
                viewModel.communityConnectionsProvider.filterCommunities(listOf(CommunityConnectionState.CONNECTED, CommunityConnectionState.CONNECTABLE, CommunityConnectionState.REQUEST_PENDING)),
                viewModel.communityConnectionsProvider.observeCommunityConnections(),
            ) { tsps, bookingData, offers, communities, connections ->
                // More than three events in total means more exist than the widget shows.
                val totalSize = bookingData.page.totalSize
                UpcomingEventsLoaded(
                    upcomingEvents = UpcomingEventsState(
                        viewModel.mapEvents(bookingData),
                        totalSize > 3 || bookingData.userHasRecurringRides == true,
                    ),
                    openRidesharingTasks = offers?.offers.orEmpty().map { viewModel.loadOfferItem(it) },
                    tspList = shownTsps(tsps),
                    showRideSharingWidget = viewModel.isRideSharingEnabled,
                    showNextEventsWidget = showWhereToOther,
                    showBookings = FlavorConfig.get().booking.enabled && totalSize > 0,
                    pendingRideSharingRequests = offers?.numberOfPendingRequests ?: 0,
                    alignFooterImageAtBottom = excludeFluidmovesTsp,
                    // Connected communities with at least one feature given and not all of them off.
                    communityConnections = ArrayList(communities.filter { connection ->
                        val features = connection.features
                        connection.state == CommunityConnectionState.CONNECTED && features != null &&
                            listOf(features.points, features.coupons, features.sharedResources, features.access, features.energyMonitors)
                                .let { flags -> flags.any { it != null } && !flags.all { it == false } }
                    }),
                    // Pending requests plus promoted connectable communities.
                    pendingCommunityRequests = ArrayList(communities.filter {
                        it.state == CommunityConnectionState.REQUEST_PENDING ||
                            (it.promoted == true && it.state == CommunityConnectionState.CONNECTABLE)
                    }),
                    // The server tells whether any community is open to the user (the list holds only promoted ones).
                    showJoinCommunities = connections?.connectableCommunitiesAvailable == true,
                )
            }.collect { state ->
                viewModel.uiState.value = state
                // Sent after uiState is set, so receivers see the new state.
                viewModel.eventChannel.emit(true)
            }

        }
    }

}
