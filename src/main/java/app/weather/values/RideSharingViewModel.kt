package app.weather.values

import app.billing.result.RideSharingProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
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

        }
