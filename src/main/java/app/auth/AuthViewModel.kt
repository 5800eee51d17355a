/*
 * Holds the e-mail confirmation screen's state. statusState carries the current AuthState and busy
 * a flag, and uiState merges the two through StateMapper, so a GenericError's isError in uiState
 * always mirrors busy. The jobs in this package write statusState and busy directly. confirmEmail
 * starts the confirmation, and a successful answer refreshes the token and clears the session
 * state.
 */
package app.auth
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.viewModelScope
import ui.state.BaseViewModel
import app.availability3.AppHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.auth3.AuthGateway

class AuthViewModel(
    val authenticationService: AccountSessionManager,
    val tokenProvider: AuthGateway,
    val applicationStateProvider: SessionStateManager,

) : BaseViewModel() {

    /**
     * Starts true; TimeoutJob sets it to false for a minute and then back to true.
     */
    val busy =
        MutableStateFlow(true)

    val statusState =
        MutableStateFlow<AuthState>(
            IdleState
        )

    private val stateMapper =
        StateMapper()

    /**
     * Started eagerly in viewModelScope, so it keeps the latest combined state even with no
     * collector; IdleState shows only until both flows have emitted.
     */
    val uiState =
        combine(
            statusState,

            busy,

            stateMapper
        ).stateIn(
            scope =
                viewModelScope,

            started =
                SharingStarted.Eagerly,

            initialValue =
                IdleState
        )

    /**
     * Refreshes the token with the flag true, then clears the session state; if refreshToken
     * throws, the state is not cleared.
     */
    suspend fun awaitAuthenticated() {

        tokenProvider.authProvider.refreshToken(
            true
        )

        applicationStateProvider.clearState()
    }

    /**
     * Confirms the e-mail address with the secret of a confirmation link; ResultHandlerJob turns
     * the answer into the screen's state.
     */
    fun confirmEmail(secret: String) {
        viewModelScope.launch { ResultHandlerJob(this@AuthViewModel, secret).run(this) }
    }

    /**
     * Shows the botched_login text with no resend button; the isError false given here is replaced
     * by busy when uiState is built.
     */
    fun showAuthError() {

        statusState.value =

            GenericError(
                message =

                    AppHelpers.resources.getString(
                        R.string.botched_login
                    ),

                isResendButtonVisible =
                    false,

                isError =
                    false
            )
    }
}
