/*
 * Suspends while the auth service unbinds the device, returning its result.
 */
package app.auth2

suspend fun AwaitFirstEmission(viewModel: AuthViewModel) =
    viewModel.authService.unbindDevice()
