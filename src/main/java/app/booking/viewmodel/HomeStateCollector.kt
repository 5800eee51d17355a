/*
 * Turns each collected flow value into view state on the held view model, with mode choosing how
 * the value is read. Mode 0 publishes a partial loaded state, mode 1 builds the full home state
 * from combined data, and any other mode handles voucher store responses. The view model must be
 * an EventsViewModel for modes 0 and 1 and a VouchersViewModel for Data and NoValue on the voucher
 * path, or the casts throw.
 */
package app.booking.viewmodel

import app.booking3.BookingUtils.getDirectBookMode
import app.store3.Data
import app.store3.Error
import app.store3.NoValue
import ui.state.BaseViewModel
import app.voucher.VouchersIdle
import app.voucher.VouchersLoaded
import app.voucher.VouchersViewModel
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.flow.FlowCollector

// mode 0: active TSP list, mode 1: combined home data, mode 2: voucher store responses
class HomeStateCollector(
    val viewModel: BaseViewModel,
    val enabled : Boolean,
    val mode: Int
) : FlowCollector<Any> {

    /**
     * Fixes mode to 2, so every value goes to the voucher store-response branch.
     */
    constructor(enabled: Boolean, viewModel: VouchersViewModel) : this(viewModel, enabled, 2)

    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // This partial state keeps only providers with a direct-book mode and leaves
                // events, offers and community data null, zero or false.
                var activeTspList: List<Tsp> =
                    value as List<Tsp>

                (viewModel as EventsViewModel).uiState.value =
                    UpcomingEventsLoaded(
                        upcomingEvents = null,
                        rideSharingOffers = null,
                        tspList = activeTspList.filter { getDirectBookMode(it) != null },
                        isRideSharingEnabled = (viewModel as EventsViewModel).isRideSharingEnabled,
                        showWhereToOther = FlavorConfig.get().general.features.contains(
                            FluidGoFeature.HomeWidgetWhereTo
                        ),
                        showBookingAction = false,
                        pendingRideSharingRequests = 0,
                        enabled = enabled,
                        availableCommunities = null,
                        pendingCommunityRequests = null,
                        showJoinCommunities = false
                    )
            }

            1 -> {
                val data = value as HomeCombinedData
                emitHomeState(data)
            }

            else -> {
                // Data publishes its value as the active provider list, Error shows the default
                // snackbar, and other values are ignored.
                when (value) {
                    is Data -> {
                        (viewModel as VouchersViewModel).eventsState.value =
                            VouchersLoaded(activeTspList = value.value as List<Tsp>)
                    }
                    is NoValue -> {
                        // An enabled collector keeps its current state on NoValue; only a disabled
                        // one resets to idle.
                        if (!enabled) {
                            (viewModel as VouchersViewModel).eventsState.value =
                                VouchersIdle
                        }
                    }

                    is Error -> {
                        viewModel.showDefaultSnackbar()
                    }
                }
            }
        }
    }

    suspend fun emitHomeState(data: HomeCombinedData) {

        val eventsViewModel = viewModel as EventsViewModel
        val totalSize = data.communityEvents.page.totalSize
        // More than three events means more exist: a total of 4 sets hasMoreEvents, while 3 sets
        // it only when the user has recurring rides.
        val recurringEvents = totalSize > 3

        // The booking action needs booking enabled and at least one event. A community is listed
        // when some feature is non-null and not all five are false, so points false with the rest
        // null stays, all five false is dropped, and null features drop it.
        eventsViewModel.uiState.value = UpcomingEventsLoaded(
            upcomingEvents = UpcomingEventsState(
                events = eventsViewModel.mapEvents(data.communityEvents),
                hasMoreEvents = recurringEvents || data.communityEvents.userHasRecurringRides == true
            ),
            rideSharingOffers = data.rideSharingOffers.map {
                // Offers are mapped one at a time in order, since map runs inline in this suspend
                // function.
                eventsViewModel.loadOfferItem(it)
            },
            tspList = data.tspList as ArrayList<Tsp>,
            isRideSharingEnabled = eventsViewModel.isRideSharingEnabled,
            showWhereToOther = FlavorConfig.get().general.features.contains(
                FluidGoFeature.HomeWidgetWhereTo
            ),
            showBookingAction = FlavorConfig.get().booking.enabled && totalSize > 0,
            pendingRideSharingRequests = data.numberOfPendingRideSharingRequests,
            enabled = enabled,
            availableCommunities = data.communityConnections.filter { connection ->
                (connection.features?.points != null ||
                connection.features?.coupons != null ||
                connection.features?.sharedResources != null ||
                connection.features?.access != null ||
                connection.features?.energyMonitors != null)
            }.filterNot { community ->
                community.features?.let { features ->
                    features.points == false &&
                    features.coupons == false &&
                    features.sharedResources == false &&
                    features.access == false &&
                    features.energyMonitors == false
                } ?: false
            },
            pendingCommunityRequests = data.numberOfPendingCommunityRequests,
            showJoinCommunities = data.connectableCommunitiesAvailable
        )

        // Signals only after the new state is set, so a receiver reading uiState sees it.
        eventsViewModel.eventChannel.emit(true)
    }

}
