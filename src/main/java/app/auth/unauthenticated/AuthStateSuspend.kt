package app.auth.unauthenticated

import kotlinx.coroutines.CoroutineScope

/**
 * Email, password and login method are read when the coroutine runs, so edits made after launch
 * are included.
 */
class AuthStateSuspend(val viewModel:AuthViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope:CoroutineScope) {
    val viewModel=viewModel;
    val service=viewModel.authenticationService;
    val state=viewModel.uiStateFlow;
    val email=state.value.email();
    val password=state.value.password();
    val credential=viewModel.selectedLoginMethod;
    val result=service.linkAccount(email,password,credential);
    result.handle(app.lambda.P0_2(viewModel,19));
  }
}
