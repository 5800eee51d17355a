package app.auth.unauthenticated

import kotlinx.coroutines.CoroutineScope

class ApplicationStateSuspend(val viewModel:AuthViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope:CoroutineScope) {
    val provider=viewModel.applicationStateProvider;
    // Reloads the session state held by the provider; a changed state is published (a signed-in user's opens the
    // main screen).
    provider.clearState();
  }
}
