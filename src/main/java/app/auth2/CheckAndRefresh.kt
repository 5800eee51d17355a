/*
 * Loads the account state. If it is not an AuthEmailState, it cancels the refresh and navigator
 * jobs, then launches a state clear.
 */
package app.auth2

import androidx.lifecycle.viewModelScope
import app.auth.state.AuthEmailState
import kotlinx.coroutines.launch

internal suspend fun CheckAndRefresh(viewModel: AuthViewModel) {

    val accountState = viewModel.accountProvider.loadState()
    if (accountState !is AuthEmailState) {
        viewModel.refreshJob?.cancel(null)
        viewModel.navigator?.cancel(null)
        // The clear is launched in the view model's scope, not as a child, so it survives
        // cancelling refreshJob.
        viewModel.viewModelScope.launch {
            AwaitDelayedStart(viewModel = viewModel)
        }
    }
}
