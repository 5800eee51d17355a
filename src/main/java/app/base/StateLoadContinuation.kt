/*
 * Clears the state held by the view model's session state manager.
 */
package app.base

internal suspend fun stateLoadContinuation(viewModel: StepViewModel) {
    viewModel.applicationStateProvider.clearState()
}
