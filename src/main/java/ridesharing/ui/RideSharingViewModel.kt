/*
 * Holds ride-creation state in a private MutableStateFlow, exposed read-only as uiState and
 * starting at RideCreateIdle. createRide first sets an interim state, then launches the provider
 * call in viewModelScope and publishes its outcome as a RideCreateResult with the retry flag
 * cleared.
 */
package ridesharing.ui

import androidx.lifecycle.viewModelScope
import app.billing.result.RideSharingProvider
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class RideSharingViewModel(
    private val rideSharingProvider: RideSharingProvider,
) : BaseViewModel() {
    private val state: MutableStateFlow<RideCreateState> = MutableStateFlow(RideCreateIdle)
    val uiState: StateFlow<RideCreateState> = state.asStateFlow()

    fun createRide(
        offersCreate: RideSharingOffersCreate,
        secondOffersCreate: RideSharingOffersCreate?,
        isRetry: Boolean,
    ) {
        if (isRetry) {
            // Keep showing the previous result while the retry runs
            val currentResult = uiState.value as? RideCreateResult
            // On a retry with no earlier result, the state stays as it is until the new result
            // arrives.
            currentResult?.let {
                state.value = RideCreateResult(it.createRideResult, isRetryInProgress = true)
            }
        } else {
            state.value = RideCreateIdle
        }

        viewModelScope.launch {
            val result = rideSharingProvider.createRides(offersCreate, secondOffersCreate)
            state.value = RideCreateResult(result, isRetryInProgress = false)
        }
    }
}
