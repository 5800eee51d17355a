package app.weather.values

import androidx.lifecycle.viewModelScope
import app.billing.result.RideSharingProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class RideSharingViewModel(
    rideSharingProvider: RideSharingProvider,
    ): BaseViewModel() {
                  val provider: RideSharingProvider = rideSharingProvider
            /**
             * Starts at initialState; uiState is read-only, so only mutableState holders change
             * it.
             */
            val mutableState = MutableStateFlow<RideSharingAction>(
                initialState)
            val uiState = mutableState.asStateFlow()

            /**
             * Declines the request asked about (PUT driver/requests/{id}/decline): [confirmedState] once the server
             * took it, [failedState] when it didn't. Without a request asked about, nothing happens.
             */
            fun declineRequest() {
                val action = mutableState.value as? ConfirmRideAction ?: return
                viewModelScope.launch {
                    mutableState.value = if (provider.declineRequest(action.rideId) == true) confirmedState else failedState
                }
            }

        }
