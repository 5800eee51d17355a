package app.auth.unauthenticated

import app.auth.result.AuthError
import app.state3.EnterPasswordState
import app.state3.StateFieldSetters
import app.util.lazy.ActionOptions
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
    val email=state.value.email;
    val password=state.value.password;
    val credential=viewModel.selectedLoginMethod;
    val result=service.linkAccount(email,password,credential);
    // A success reloads the session state (ApplicationStateSuspend), whose change opens the main screen, as the
    // provider sign-in and guest mode do.
    result.ifEmptySuspend { ApplicationStateSuspend(viewModel).invoke(scope) }
    // A failure leaves its AuthError in the result: the password step stops loading; an existing account signs in
    // with the email and password of the state, any other error shows its message.
    result.ifPresent { error ->
      state.value=(state.value as? EnterPasswordState)?.let { StateFieldSetters.PASSWORD_LOADING_SETTER(it,false) } ?: state.value;
      if(error==AuthError.ACCOUNT_ALREADY_EXISTS) {
        viewModel.startLogin(state.value.email,state.value.password,currentLoginMethod="password");
      } else {
        val messageId=when(error) {
          AuthError.USER_NOT_FOUND -> 2131886954
          AuthError.INVALID_CREDENTIALS -> 2131886953
          else -> 2131886943
        }
        viewModel.postSnackbar(ActionOptions(messageId));
      }
    }
  }
}
