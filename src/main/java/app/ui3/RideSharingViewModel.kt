/*
 * Runs a cancellation for a ride-sharing community and publishes the outcome as a state flow.
 * Callers set communityId and location, then call load. If either is null, load returns without
 * touching the state. Otherwise it moves the state to Loading and launches a coroutine in
 * viewModelScope, which picks the recurring-ride or ride-offer path and ends in Success or
 * Failure.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import app.billing.result.RideSharingProvider
import app.favorites.GroupsUpdater
import app.favorites.RideSharingRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.community.CancelType
import ui.state.BaseViewModel

class RideSharingViewModel(private val rideSharingProvider: RideSharingProvider) : BaseViewModel() {

    /**
     * Internal, so code in the same module can write the state, while uiState exposes it
     * read-only.
     */
    internal val mutableUiState = MutableStateFlow<ResolveLegTitleContinuation>(ResolveLegTitleContinuation.Idle)
    val uiState = mutableUiState.asStateFlow()

    var communityId: String? = null
    var location: CancelType? = null

    fun load() {
        val communityId = communityId ?: return
        val location = location ?: return

        mutableUiState.value = ResolveLegTitleContinuation.Loading

        viewModelScope.launch {
            // Cancels what the type names: the recurring ride, else the ride offer.
            mutableUiState.value = when (location) {
                CancelType.RECURRING_RIDE -> checkAvailability(communityId)
                CancelType.RIDE_OFFER -> fetchAvailability(communityId)
            }
        }
    }

    private suspend fun checkAvailability(key: String): ResolveLegTitleContinuation {
        // Both helpers cast the provider to RideSharingRepository2, so passing any other
        // RideSharingProvider fails at this cast with a ClassCastException.
        return if ((rideSharingProvider as RideSharingRepository2).cancelRecurringRide(key)) {
            ResolveLegTitleContinuation.Success
        } else {
            ResolveLegTitleContinuation.Failure
        }
    }
    private suspend fun fetchAvailability(key: String): ResolveLegTitleContinuation {
        val repository = rideSharingProvider as RideSharingRepository2
        // callSafely receives null as its fallback result. Only an exact true maps to Success, so
        // both null and false become Failure.
        return if (repository.errorHandler.callSafely<Boolean?>(null) {
                GroupsUpdater(repository.ridesharingApi, key)(repository.tokenProvider)
            } == true) {
            ResolveLegTitleContinuation.Success
        } else {
            ResolveLegTitleContinuation.Failure
        }
    }
}
