package app.auth.unauthenticated

import kotlinx.coroutines.CoroutineScope

class ApplicationStateSuspend(val viewModel:AuthViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope:CoroutineScope) {
    val provider=viewModel.applicationStateProvider;
    // Clears the session state held by the provider. It emits no event.
    provider.clearState();
  }
}
