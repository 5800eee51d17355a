package app.ridesharing.edit

import app.adapter.MultiTypeHandler
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.dispatch7.DispatchAdapter
import ui.state.BaseViewModel
import com.google.android.gms.common.api.internal.A_2
import com.google.firebase.components.i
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
        stateFlow.value = A_2.x(stateFlow.value) {
            accumulate(i.p(MultiTypeHandler(20, ViewStateSelector.VIEW_STATE_WRAPPER, IdentityFunction), DispatchAdapter(20, ViewStateSelector.SHOW_DATE_PICKER, ViewStateUpdater.SHOW_DATE_PICKER)), !showDatePicker)
        }
    }

    /** Shows error dialog. */
    fun toggleError() {
        val showError = stateFlow.value.showError
        stateFlow.value = A_2.x(stateFlow.value) {
            accumulate(i.p(MultiTypeHandler(20, ViewStateSelector.VIEW_STATE_WRAPPER, IdentityFunction), DispatchAdapter(20, ViewStateSelector.SHOW_ERROR, ViewStateUpdater.SHOW_ERROR)), !showError)
        }
    }
}
