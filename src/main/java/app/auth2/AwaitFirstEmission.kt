package app.auth2

/**
 * Its only step is calling unbindDevice on authService.
 */
private suspend fun AwaitFirstEmission(viewModel: AuthViewModel) =
    viewModel.authService.unbindDevice()
