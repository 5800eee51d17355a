/*
 * Runs the password reset flow through a StateFlow holding the email and the visible screen type.
 * requestPasswordReset reads the stored email and shows the in-progress screen. It then calls
 * sendPasswordReset in viewModelScope and moves the screen to success or back to input. Only the
 * read-only views of the flows are public, and viewState and events are internal.
 */
package forgotpassword

import androidx.lifecycle.viewModelScope
import app.account.session.AccountSessionManager
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val authenticationService: AccountSessionManager,
) : BaseViewModel() {

    internal val viewState = MutableStateFlow(
        ForgotPasswordViewState(email = "", displayedScreenType = ScreenType.RESET_PW),
    )

    val viewStateFlow = viewState.asStateFlow()

    internal val events = MutableSharedFlow<Boolean>()

    val eventFlow = events.asSharedFlow()

    /**
     * The email must already be stored in viewState before calling, since nothing is passed in.
     */
    fun requestPasswordReset() {
        val email = viewState.value.email
        // Blank input such as "  " leaves the state unchanged and sends no request.
        if (!email.isBlank()) {
            viewState.update {
                it.copy(
                    displayedScreenType = ScreenType.PW_RESET_IN_PROGRESS,
                )
            }

            viewModelScope.launch {
                // The result is handled twice. Success sets PW_RESET_SUCCESS, and the
                // ifPresentSuspend block sets RESET_PW. Both keep the same email.
                authenticationService.accountProvider.sendPasswordReset(email = email)
                    .also {
                        if (it.isSuccess()) {
                            viewState.update {
                                it.copy(
                                    displayedScreenType = ScreenType.PW_RESET_SUCCESS,
                                    email = email,
                                )
                            }
                        }
                    }
                    .ifPresentSuspend {
                        // Back to the input screen so the user can try again
                        viewState.update {
                            it.copy(
                                displayedScreenType = ScreenType.RESET_PW,
                                email = email,
                            )
                        }
                    }
            }
        }
    }
}
