package app.connection

import androidx.lifecycle.viewModelScope
import app.msp.loadCurrentMsp
import kotlinx.coroutines.launch

/**
 * Loads the current MSP into the view model and then starts polling
 * the connection state of the given TSP.
 */
class FetchMspCoroutine(
    private val viewModel: ConnectionViewModel,
    private val tspId: String
) {
    suspend fun run() {
        val cachedMsp = loadCurrentMsp(viewModel.mspProvider)

        // Set before polling starts, so each built state can read the MSP title and hotline.
        viewModel.currentMsp = cachedMsp
        // Launched rather than awaited, so run returns while polling continues.
        viewModel.viewModelScope.launch {
            PollConnectionStateCoroutine(viewModel, tspId).run()
        }
    }
}
