/*
 * Suspending step that clears the session state of the given view model.
 */
package app.auth.verify

suspend fun appStateCoroutine(viewModel: VerifyViewModel) {
    viewModel.applicationStateProvider.clearState()
}
