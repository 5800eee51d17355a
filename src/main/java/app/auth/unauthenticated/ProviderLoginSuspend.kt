/*
 * Emits one login request on loginSuccessEvents: the provider id, the email and the view model's
 * currently selected credential, which ActivityLoginSuspend collects.
 */
package app.auth.unauthenticated

import kotlinx.coroutines.CoroutineScope

class ProviderLoginSuspend(val viewModel:AuthViewModel, val providerId:String,
    val email:String?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope:CoroutineScope) {
    val viewModel=viewModel;
    val flow=viewModel.loginSuccessEvents;
    val method=viewModel.selectedLoginMethod;
    val event=Triple(providerId,email,method);
    flow.emit(event);
  }
}
