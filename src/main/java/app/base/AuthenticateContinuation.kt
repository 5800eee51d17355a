/*
 * Unbinds the device through the view model's session manager; signOut launches it.
 */
package app.base

internal suspend fun authenticateContinuation(viewModel: StepViewModel) {
    viewModel.authenticationService.unbindDevice()
}
