/*
 * Holds the sign-in screen's state and turns user actions into state changes and coroutines. The
 * state lives in one MutableStateFlow, and each handler replaces it with a new State: an email
 * step, a password step or a restricted-email step. Each new state carries forward the identity
 * providers, the guest-mode flag and the provider id taken from a credential. One-off outcomes go
 * out on three shared flows with no replay: booleans, login requests and route names. startLogin
 * stores selectedLoginMethod, and AuthStateSuspend and ProviderLoginSuspend read it later, so the
 * credential they use is whatever the last startLogin call chose.
 */
package app.auth.unauthenticated

import androidx.lifecycle.viewModelScope
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.auth.result.AuthCredentialWrapper
import app.auth.result.EmailPasswordPendingAuthCredential
import app.auth6.FirebasePendingCredential
import app.model.LoginMethod as GeneralItem
import app.core.ContextProvider
import app.ui.event.UiEvent
import ui.state.BaseViewModel
import app.state3.EnterEmailState
import app.state3.EnterPasswordState
import app.state3.Initial
import app.state3.RestrictedEmailPatternState
import app.state3.State
import app.state3.StateFieldSetters
import app.validation.isValidEmail
import com.quavatra.android.fluidhub.common.config.Type
import com.quavatra.android.fluidhub.common.config.getFirstMatchingOidcLoginMethod
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthViewModel(val applicationStateProvider:SessionStateManager,
    val authenticationService:AccountSessionManager) : BaseViewModel() {
  /**
   * Starts at Initial. It is a plain mutable field, so AuthStateSuspend can also write it
   * directly; the UI observes the read-only uiState.
   */
  @JvmField val uiStateFlow:MutableStateFlow<State> = MutableStateFlow(Initial)

  final val uiState:StateFlow<State> = uiStateFlow.asStateFlow()

  /**
   * LoginResultSuspend emits false here after an AuthError2 and true after a Cancelled result.
   */
  final val booleanEvents:MutableSharedFlow<Boolean> = MutableSharedFlow()

  final val booleanEventsFlow:SharedFlow<Boolean> = booleanEvents.asSharedFlow()

  /**
   * Each request is (provider id, email, credential). ProviderLoginSuspend emits them and
   * ActivityLoginSuspend collects them; because there is no replay, a request emitted while
   * nothing collects is lost.
   */
  final val loginSuccessEvents:MutableSharedFlow<Triple<String, String?, AuthCredentialWrapper?>> =
      MutableSharedFlow()

  final val loginSuccessEventsFlow:SharedFlow<Triple<String, String?, AuthCredentialWrapper?>> =
      loginSuccessEvents.asSharedFlow()

  /**
   * LoginResultSuspend emits "root" here when the login succeeds.
   */
  final val routeEvents:MutableSharedFlow<String> = MutableSharedFlow()

  final val routeEventsFlow:SharedFlow<String> = routeEvents.asSharedFlow()

  /**
   * Written only by startLogin, including when the email is empty. Account linking and provider
   * sign-in both read the value left here.
   */
  var selectedLoginMethod:AuthCredentialWrapper? = null

  set

  fun startLogin(email:String?, password:String="",
      pendingCredential:FirebasePendingCredential? = null, currentLoginMethod:String?) {
    val loginMethod:AuthCredentialWrapper? = pendingCredential
      ?:
      if(email!=null) EmailPasswordPendingAuthCredential(email,password)
      else null;
    selectedLoginMethod=loginMethod;
    // A null or empty email stops here: the state stays as it was and no linking coroutine starts.
    if(email!=null&&email.length!=0) {
      // The providers of the current state: InitialStateLoader puts the configured OIDC methods there when the
      // screen starts, and every step carries them on.
      val identityProviders=uiStateFlow.value.identityProviders;
      val firstMatchingOidcLoginMethod=identityProviders.getFirstMatchingOidcLoginMethod(email);
      val state=uiStateFlow;
      val nextState:State;
      // When an OIDC method matches the email, the state pins that method;
      // LoggedInWithRestrictedEmailEvent later signs in with its action.
      if(firstMatchingOidcLoginMethod!=null) {
        nextState=RestrictedEmailPatternState(state.value.identityProviders,
            state.value.hasGuestMode,
            email,
            firstMatchingOidcLoginMethod,
            currentLoginMethod);
      }
      else {
        val isValidEmail=email.isValidEmail();
        // The password entry always comes first, followed by each provider whose action differs
        // from currentLoginMethod. For example, providers [a, b] with currentLoginMethod equal to
        // b's action give [password, a].
        val methods=ArrayList<GeneralItem>();
        val passwordLabel=ContextProvider.context.getString(2131887191);
        methods.add(GeneralItem(null,null,passwordLabel,"password",false,Type.General));
        val otherMethods=ArrayList<GeneralItem>();
        for(item in identityProviders) {
          if(item.action!=currentLoginMethod) otherMethods.add(item);
        }
        methods.addAll(otherMethods);
        // An existing email step is copied so that its other fields survive; any other state is
        // replaced by a fresh EnterEmailState.
        if(state.value is EnterEmailState) {
          val current=state.value as EnterEmailState;
          nextState=current.copy(email=email,isButtonEnabled=isValidEmail,usedLoginProviderIdFromCredential=currentLoginMethod,signInOptions=methods);
        }
        else {
          val providers=state.value.identityProviders;
          val hasGuestMode=state.value.hasGuestMode;
          nextState=EnterEmailState(providers,hasGuestMode,email,isValidEmail,false,methods,currentLoginMethod);
        }
      }
      state.value=nextState;
      viewModelScope.launch { AccountLinkingCoroutine(this@AuthViewModel).run() }
    }
  }

  fun onAction(event:UiEvent) {
    val state=uiStateFlow;
    if(event==EmailEnteredEvent.INSTANCE) {
      state.value=(state.value as? EnterEmailState)?.let { StateFieldSetters.EMAIL_LOADING_SETTER(it,true) } ?: state.value;
      clearError();
    }
    else if(event is PasswordEnteredEvent) {
      state.value=(state.value as? EnterPasswordState)?.let { StateFieldSetters.PASSWORD_LOADING_SETTER(it,true) } ?: state.value;
      viewModelScope.launch(block=AuthStateSuspend(this));
    }
    else if(event==LoggedInWithRestrictedEmailEvent.INSTANCE) {
      // The selected method's action serves as the provider id; with no selected method the event
      // does nothing.
      val providerId=state.value.selectedMethod?.action;
      if(providerId!=null) loginWithProvider(providerId,state.value.email);
    }
  }

  fun onEmailChanged(email:String?) {
    val state=uiStateFlow;
    val providers=state.value.identityProviders;
    val hasGuestMode=state.value.hasGuestMode;
    val isButtonEnabled:Boolean;
    // A non-null email is validated on every change. A null one becomes "" but keeps the previous
    // button flag; fields other than the providers, guest mode and provider id are dropped.
    if(email!=null) isButtonEnabled=email.isValidEmail();
    else isButtonEnabled=state.value.isButtonEnabled;
    val usedProviderId=state.value.usedLoginProviderIdFromCredential;
    state.value=EnterEmailState(providers,hasGuestMode,email
          ?:
          "",isButtonEnabled,usedLoginProviderIdFromCredential=usedProviderId);
  }

  fun clearError() {
    val state=uiStateFlow;
    val providers=state.value.identityProviders;
    val hasGuestMode=state.value.hasGuestMode;
    val email=state.value.email;
    val usedProviderId=state.value.usedLoginProviderIdFromCredential;
    // Drops the password and both flags, but keeps the providers, guest mode, email and the provider id.
    state.value=EnterPasswordState(providers,hasGuestMode,email,"",false,false,usedProviderId);
  }

  fun loginWithProvider(providerId:String, email:String?) {
    viewModelScope.launch(block=ProviderLoginSuspend(this,providerId,email));
  }

  /**
   * The root screen's "continue as guest" (offered when the state has guest mode): guest mode is switched on before
   * the session state is reloaded (ApplicationStateSuspend), which then moves the guest on.
   */
  fun onContinueAsGuestClick() {
    // apply() updates the in-memory preferences at once and writes them to disk in the background.
    authenticationService.sensitiveSharedPreferences.preferences.edit()
      .putBoolean("pref_guest_mode_enabled",true).apply();
    viewModelScope.launch(block=ApplicationStateSuspend(this));
  }

  fun onPasswordChanged(password:String) {
    val state=uiStateFlow;
    // Outside the password step a change is ignored. The button is enabled only for a non-blank
    // password, so "  " leaves it disabled.
    state.value=if(state.value is EnterPasswordState) (state.value as EnterPasswordState).copy(password=password,isButtonEnabled=password.isNotBlank())
      else state.value;
  }
}
