/*
 * Holds the booking home screen's state and exposes it as a read-only StateFlow, alongside shared
 * flows for actions, refresh completion and errors. refresh sets a loading state, then restarts
 * two coroutines in viewModelScope: RefreshEventsJob, which writes uiState and emits on
 * eventChannel, and CollectStateJob, which keeps the ride-sharing selected-state flow collected.
 * RefreshEventsJob calls mapEvents and loadOfferItem to turn server events and ride-sharing offers
 * into BookingCard items with icons from the icon cache. The mutable flows stay writable within
 * the module, while outside collectors get read-only views.
 */
package app.booking.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.auth3.AuthGateway
import ui.state.BaseViewModel
import app.billing.result.CommunityConnectionsProvider
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.booking.summary.BookingCard
import app.cache.IconCache
import app.favorites.TspProvider
import app.favorites.UpcomingEventsRepository
import app.model.AppBuildInfo
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.biz.api.msc.model.Event
import com.quavatra.biz.api.msc.model.EventsResult
import com.quavatra.biz.api.msc.model.RideSharingOffer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EventsViewModel(
    val eventProvider: UpcomingEventsRepository,
    val tspProvider: TspProvider,
    val bitmapProvider: IconCache,
    val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    val communityConnectionsProvider: CommunityConnectionsProvider,
    val tokenProvider: AuthGateway,
    val rideSharingProvider: RideSharingProvider,
    val appBuildInfo: AppBuildInfo,
) : BaseViewModel() {

    /**
     * Starts at InitialState.EMPTY and is always replaced as a whole value; a partial refresh
     * carries the previous fields forward into the new state.
     */
    internal val uiState = MutableStateFlow<BookingUiState>(InitialState.EMPTY)

    /**
     * Handle to the running RefreshEventsJob coroutine; null until the first refresh.
     */
    private var refreshJob: Job? = null

    private var collectJob: Job? = null

    /**
     * StateFlow of this ViewModel.
     */
    val state = uiState.asStateFlow()

    /**
     * Uses default settings, with no replay and no buffer, so a value emitted while nothing
     * collects is lost, and emit suspends until every current collector has taken it; eventChannel
     * and errorFlow behave the same way.
     */
    internal val eventFlow = MutableSharedFlow<ActionWrapper>()
    /**
     * SharedFlow of this ViewModel for events to its collector.
     */
    val eventSender = eventFlow.asSharedFlow()

    /**
     * Emits after each home state built from the loaded data (RefreshEventsJob), so the screen can
     * end its refresh indicator (LoadCommunitiesCoroutine).
     */
    internal val eventChannel = MutableSharedFlow<Boolean>()

    internal val errorFlow = MutableSharedFlow<Throwable>()
    /**
     * SharedFlow of this ViewModel for errors to its collector.
     */
    val errorSender = errorFlow.asSharedFlow()

    /**
     * Read from the flavor config on each access rather than cached, so each state built in
     * refresh or RefreshEventsJob sees the current feature set.
     */
    val isRideSharingEnabled: Boolean
        get() = FlavorConfig.get().general.features.contains(FluidGoFeature.RideSharing)

    fun refresh(fullRefresh: Boolean) {

        /**
         * Set the loading state before restarting the jobs.
         */
        uiState.value = when (fullRefresh) {
            // A full refresh drops all shown data, while a partial one keeps the current lists
            // visible during reloading.
            true -> InitiallyLoadingState.EMPTY
            // Copies each field of the current state, except showRideSharingWidget, which is
            // recomputed from the flavor config.
            false -> UpcomingEventsLoading(
                upcomingEvents = uiState.value.upcomingEvents,
                tspList = uiState.value.tspList,
                showRideSharingWidget = isRideSharingEnabled,
                showNextEventsWidget = uiState.value.showNextEventsWidget,
                showBookings = uiState.value.showBookings,
                pendingRideSharingRequests = uiState.value.pendingRideSharingRequests,
                alignFooterImageAtBottom = uiState.value.alignFooterImageAtBottom,
                communityConnections = uiState.value.communityConnections,
                pendingCommunityRequests = uiState.value.pendingCommunityRequests,
                showJoinCommunities = uiState.value.showJoinCommunities,
            )
        }
        // Cancelling first ends the previous collection, so repeated refreshes do not leave
        // several collectors writing uiState.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            RefreshEventsJob(this@EventsViewModel).run()
        }
        // Kept in collectJob and cancelled before relaunching, so only one collector is active.
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            CollectStateJob(this@EventsViewModel).run()
        }
    }

    /**
     * Returns an empty list when events is null. An event with a booking becomes a booking card;
     * otherwise one with an offer becomes an offer card; one with neither is dropped. An event
     * with both yields only the booking card. For example, events [booking, offer, empty] give two
     * cards. Icons load one item at a time.
     */
    internal suspend fun mapEvents(bookingData: EventsResult): List<BookingCard> {
        return bookingData.events
            ?.mapNotNull {
                bookingItem -> when {
                    bookingItem.booking != null -> {
                        val booking = bookingItem.booking
                            ?: return@mapNotNull null
                        BookingCard.mapper.fromBooking(
                            booking,
                            bitmapProvider.loadIcon(
                                booking.booking.tspId
                            ),
                            false,
                        )
                    }
                    bookingItem.rideSharingOffer != null -> {
                        loadOfferItem(bookingItem.rideSharingOffer ?: return@mapNotNull null)
                    }
                    else -> {
                        return@mapNotNull null
                    }
                }
            }
            ?: listOf()
    }

    /**
     * Builds the card for a [RideSharingOffer] with the ride-sharing community icon.
     */
    suspend fun loadOfferItem(
        offer: RideSharingOffer,
    ): BookingCard {
        // The icon name is fetched again on every call, so mapping n offers performs n lookups
        // that all resolve to the same community icon.
        val icon: Bitmap? = bitmapProvider.loadIcon(
            rideSharingCommunitiesProvider.loadRideSharingIconName()
        )
        val offerItem: BookingCard = BookingCard.mapper.fromRideSharingOffer(
            offer,
            icon
        )
        return offerItem
    }
}
