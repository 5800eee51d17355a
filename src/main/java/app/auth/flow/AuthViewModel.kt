package app.auth.flow

import androidx.lifecycle.viewModelScope
import app.R
import app.account.session.AccountSessionManager
import app.auth6.FirebasePendingCredential
import app.auth.result.AuthCredentialWrapper
import app.auth.result.EmailPasswordPendingAuthCredential
import app.availability.AppHelpers
import app.callbacks.ResultCallback
import app.charging.toProviderModels
import app.favorites.MspCache
import app.model.LoginMethod
import app.password.PasswordValidator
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
     * Replaced on every showLoginForm call; falls back to email/password when no credential is
     * given.
     */
    internal var pendingRequest: AuthCredentialWrapper? = null
    private val _uiState = MutableStateFlow<RegistrationUiState>(
        value = InitialRegistrationState.INITIAL,
    )
    val uiState = _uiState.asStateFlow()
    /**
     * These flows have no replay or buffer, so an emit waits for active collectors and is dropped
     * when none exist.
     */
    internal val _events = MutableSharedFlow<String>()
    val events = _events.asSharedFlow()
    /**
     * If the flavor config has no provider section, this list is empty and only the email option
     * is offered.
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
    val registrationEvents = _registrationEvents.asSharedFlow()

    suspend fun register(token: String) {
        val state = _uiState.value
        // Registration does nothing until consents have been set.
        val consents = state.consents ?: return
        val groupId = state.userGroupRegistration?.id
        // The code is sent only when the selected group requires one, even if the user entered a
        // code.
        val registrationCode =
            if (state.userGroupRegistration?.requiresCodeForUserRegistration == true) state.registrationCode else null
        authService
            .register(state.email, state.password, groupId, registrationCode, consents, token)
            // Handles the outcome of the registration for this form state.
            .onResult(ResultCallback(15, this, state))
    }

    fun showLoginForm(
        email: String = "",
        password: String = "",
        credential: FirebasePendingCredential? = null,
    ) {
        // Only a form state gets login methods. Any other state is kept unchanged, but
        // pendingRequest is still updated.
        _uiState.value =
            _uiState.value.let { current ->
                if (current is RegistrationFormState) {
                    current.copy(
                        loginMethods =
                            buildList {
                                add(
                                    LoginMethod(
                                        icon = null,
                                        iconUrl = null,
                                        title = AppHelpers.resources.getString(R.string.email),
                                        action = "password",
                                        isExternal = false,
                                        type = Type.General,
                                    ),
                                )
                                // The email option always comes first. Providers restricted to an
                                // email pattern are left out.
                                addAll(
                                    this@AuthViewModel.identityProviders.filterNot { provider ->
                                        provider.type == Type.RestrictedToEmailPattern
                                    },
                                )
                            },
                    )
                } else {
                    current
                }
            }
        pendingRequest = credential ?: EmailPasswordPendingAuthCredential(email, password)
        viewModelScope.launch {
        }
    }
}
