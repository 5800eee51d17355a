/*
 * Loads recurring rides and upcoming events, turns them into card models and publishes the result
 * as a state flow that starts at Loading. The first load is started from init, and later loads
 * come from the screen's pull-to-refresh. Every completed load replaces the whole state with a
 * Loaded value whose placeholder flag is false.
 */
package app.nextevents

import androidx.lifecycle.viewModelScope
import app.booking.summary.BookingCard
import app.cache.IconCache
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.favorites.UpcomingEventsRepository
import app.model.AppBuildInfo
import app.nextevents.model.NextEventsViewState
import app.time.DayOfWeekFormatter
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.Event
import com.quavatra.biz.api.msc.model.RideSharingOffer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class NextEventsViewModel(
  private val eventProvider: UpcomingEventsRepository,
  private val bitmapProvider: IconCache,
  private val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
  private val rideSharingProvider: RideSharingProvider,
  private val appBuildInfo: AppBuildInfo,
  private val recurringRideMapper: DayOfWeekFormatter,
) : BaseViewModel() {

  private val _uiState = MutableStateFlow<NextEventsViewState?>(NextEventsViewState.Loading)
  public val uiStateFlow: StateFlow<NextEventsViewState?> =
    _uiState.asStateFlow()

  init {
    loadNextEvents(forceRefresh = false)
  }

  public fun loadNextEvents(forceRefresh: Boolean) {
    viewModelScope.launch {
      // On a reload the old lists stay visible while showPlaceholder takes the forceRefresh value.
      // On the first load the state is still Loading, so this step is skipped. forceRefresh is not
      // passed on to either provider.
      if (_uiState.value is NextEventsViewState.Loaded) {
        _uiState.update { state ->
          val lastState = state as NextEventsViewState.Loaded
          lastState.copy(
            showPlaceholder = forceRefresh,
            recurringRides = lastState.recurringRides,
            events = lastState.events
          )
        }
      }
      // Recurring rides are fetched first and events afterwards, one after the other in the same
      // coroutine.
      val recurringRides = rideSharingProvider.getRecurringRides().map {
        recurringRideMapper.toRecurringRideCard(it)
      }
      // A null response or a missing event list yields an empty events list.
      val response = eventProvider.fetchUpcomingEvents(null)
      _uiState.value = NextEventsViewState.Loaded(
        showPlaceholder = false,
        recurringRides = recurringRides,
        events = mapEvents(response?.events.orEmpty())
      )
    }
  }

  private suspend fun mapEvents(events: List<Event>): List<BookingCard> {
    // A booking wins over a ride-sharing offer when an event has both, and events with neither are
    // dropped. For example, events [booking, offer, neither] give two cards in that order. Icons
    // load one event at a time.
    return events.mapNotNull { event ->
      if (event.booking != null) {
        event.booking?.let { booking ->
          val communityId = booking.booking.tspId
          // The icon is looked up by the booking's tspId.
          val bitmap = bitmapProvider.loadIcon(communityId)
          BookingCard.mapper.fromBooking(booking, bitmap, compactDate = false)
        }
      } else if (event.rideSharingOffer != null) {
        event.rideSharingOffer?.let { offer -> toOfferItem(offer) }
      } else {
        null
      }
    }
  }

  private suspend fun toOfferItem(offer: RideSharingOffer): BookingCard? {
    // The icon comes from the community id the provider returns, not from any field of the offer.
    val communityId = rideSharingCommunitiesProvider.getCommunityId()
    val bitmap = bitmapProvider.loadIcon(communityId)
    // A null result here drops the offer through mapNotNull in mapEvents.
    return BookingCard.mapper.fromRideSharingOffer(offer, bitmap);
  }
}
