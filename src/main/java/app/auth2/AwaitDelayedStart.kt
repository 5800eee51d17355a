package app.auth2

/**
 * Its only step is clearing the state held by stateProvider.
 */
private suspend fun AwaitDelayedStart(viewModel: AuthViewModel) =
    viewModel.stateProvider.clearState()
