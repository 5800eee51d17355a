package app.ridesharing.edit

import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.r_2
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class RideSharingViewModel(
    val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
    val rideSharingProvider: RideSharingProvider
) : BaseViewModel() {

    /**
     * Starts as Initial. The selectors and updaters used by the toggles cast to Active, so the
     * toggles need an Active state.
     */
    val stateFlow = MutableStateFlow<RideSharingState>(Initial)
    val state = stateFlow.asStateFlow()
    /**
     * Default MutableSharedFlow has no replay or buffer, so an event emitted with no collector is
     * dropped.
     */
    val eventChannel = MutableSharedFlow<Boolean>()
    val events = eventChannel.asSharedFlow()

    /** Shows datePicker dialog. */
    fun toggleDatePicker() {
        // The flag is read before the update and the negation is written back, so each call flips
        // it.
        val showDatePicker = stateFlow.value.showDatePicker
        // Only an Active state holds the flag; any other state stays as it is.
        stateFlow.value = stateFlow.value.let { if (it is Active) it.copy(showDatePicker = !showDatePicker) else it }
    }

    /** Shows error dialog. */
    fun toggleError() {
        val showError = stateFlow.value.showError
        // Only an Active state holds the flag; any other state stays as it is.
        stateFlow.value = stateFlow.value.let { if (it is Active) it.copy(showError = !showError) else it }
    }

    /** The communities provider under the name the edit screen reads. */
    val communitiesProvider: RideSharingCommunitiesProvider get() = rideSharingCommunitiesProvider

    /**
     * The loaded offer for editing, with the communities it can be offered in (the user's ride-sharing communities,
     * those it is offered in selected).
     */
    fun showRide(ride: RideSharingOffer, communities: List<Community>) {
        val offeredIn = ride.communities.orEmpty()
        stateFlow.value = Active(ride, communities.map { r_2.h0(it, null).copy(isSelected = it.id in offeredIn) })
    }

    /** Replaces the offer being edited; only an Active state is edited. */
    private fun editRide(change: (RideSharingOffer) -> RideSharingOffer) {
        val state = stateFlow.value as? Active ?: return
        stateFlow.value = state.copy(ride = state.ride?.let(change))
    }

    fun updateMessage(message: String) = editRide { it.copy(message = message) }

    fun switchLocations() = editRide { it.copy(origin = it.destination, destination = it.origin) }

    fun onCategorySelected(category: TripClassification) = editRide { it.copy(category = category) }

    /** Takes the picked departure (in the offer's own offset) and closes the date picker. */
    fun onDateTimePicked(dateTime: LocalDateTime) {
        editRide { it.copy(departureTime = dateTime.atOffset(it.departureTime.offset)) }
        stateFlow.value = stateFlow.value.let { if (it is Active) it.copy(showDatePicker = false) else it }
    }

    /** Selects or deselects the community with [id]. */
    fun onCommunityClicked(id: String) {
        val state = stateFlow.value as? Active ?: return
        stateFlow.value = state.copy(communities = state.communities?.map { if (it.id == id) it.copy(isSelected = !it.isSelected) else it })
    }

    /** Closes the date picker and the error sheet. */
    fun closeOverlay() {
        stateFlow.value = stateFlow.value.let { if (it is Active) it.copy(showDatePicker = false, showError = false) else it }
    }

    /** Sends the edited offer: Saving until the provider answers (publishOffer). */
    fun updateRide() {
        val state = stateFlow.value as? Active ?: return
        stateFlow.value = Saving(state.ride, state.communities)
        viewModelScope.launch { publishOffer() }
    }
}
