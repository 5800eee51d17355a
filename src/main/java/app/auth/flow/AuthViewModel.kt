/*
 * Holds the sign-up form state in a state flow and sends one-off signals through shared flows.
 * AuthOutcomeHandler and CredentialSubmitJob write straight into the internal flows. showLoginForm
 * stores the credential that CredentialSubmitJob later attaches to a registration request.
 * register reads the current state, submits it through the session manager and, on failure, swaps
 * in a SignUpError with the same fields.
 */
package app.auth.flow

import androidx.lifecycle.viewModelScope
import app.R
import app.account.session.AccountSessionManager
import app.auth6.FirebasePendingCredential
import app.auth.result.AuthCredentialWrapper
import app.auth.result.EmailPasswordPendingAuthCredential
import app.model.AppHelpers
import oidc.toProviderModels
import app.favorites.MspCache
import app.model.LoginMethod
import app.password.PasswordValidator
import app.registration.RegistrationRequest
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.Type
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class AuthViewModel(
    private val mspProvider: MspCache,
    private val authService: AccountSessionManager,
    private val passwordChecker: PasswordValidator,
) : BaseViewModel() {
    /**
     * Null until showLoginForm runs. CredentialSubmitJob reads it when it emits, so a request sent
     * earlier carries null.
     */
    internal var pendingRequest: AuthCredentialWrapper? = null
    private val _uiState = MutableStateFlow<RegistrationState>(
        value = InitialRegistrationState.INITIAL,
    )
    val uiState = _uiState
    internal val _events = MutableSharedFlow<String>()
    val events = _events.asSharedFlow()
    /**
     * Read once at construction. If the flavor has no firebase provider or no identity providers,
     * this is an empty list.
     */
    private val identityProviders =
        FlavorConfig
            .get()
            .users.authentication.firebaseProvider
            ?.identityProviders
            ?.toProviderModels()
            ?: emptyList()
    internal val _booleanEvents =
        MutableSharedFlow<Boolean>()
    val booleanEvents = _booleanEvents.asSharedFlow()
    internal val _registrationEvents = MutableSharedFlow<RegistrationRequest>()

    suspend fun register(token: String?) {
        val state = _uiState.value
        // Without consents, the method returns before any network call and leaves the state as it
        // is.
        val consents = state.consents ?: return
        val groupId = state.registration?.id
        // The group code is sent only when the chosen registration needs it. Otherwise it is null
        // and goes out as "".
        val registrationCode =
            if (state.registration?.requiresCodeForUserRegistration == true) state.userGroupCode else null
        // Missing values become empty strings. With no registration selected, both the group id
        // and the code are sent as "".
        val result = authService
            .completeRegistration(state.email, state.password, groupId ?: "", registrationCode ?: "", consents, token)
        // A failed registration keeps the entered fields; the form shows the error.
        if (!result.isSuccess()) {
            _uiState.value = SignUpError(
                state.email, state.password, state.code, state.isPasswordVisible, state.consents, state.msp,
                state.groups, state.registration, state.message, state.consentErrors,
            )
        }
    }

    fun showLoginForm(
        email: String = "",
        password: String = "",
        credential: FirebasePendingCredential? = null,
    ) {
        // Only a form state gets login methods, and no registration state holds them (no
        // RegistrationFormState in the build), so the state is kept unchanged; pendingRequest is
        // still updated.
        pendingRequest = credential ?: EmailPasswordPendingAuthCredential(email, password)
        viewModelScope.launch {
        }
    }

    companion object {
        /** The form's submit ([RegisterStateUpdater]) registers through this. */
        @JvmStatic
        suspend fun registerUser(viewModel: AuthViewModel, token: String?) = viewModel.register(token)
    }
}
