package app.ridesharing.edit

import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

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
}
