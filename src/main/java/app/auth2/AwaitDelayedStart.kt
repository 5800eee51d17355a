/*
 * Suspends while the view model's state provider clears its state.
 */
package app.auth2

internal suspend fun AwaitDelayedStart(viewModel: AuthViewModel) =
    viewModel.stateProvider.clearState()
