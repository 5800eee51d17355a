/*
 * Sends the confirmation secret to requestEmailConfirmation and maps each result to the screen.
 * SecretInvalid shows the email_sent text with a resend button, Unavailable falls back to
 * showAuthError, and Success refreshes the token and clears the session through
 * awaitAuthenticated.
 */
package app.auth
import com.quavatra.android.fluidhub.R

import app.auth.result.SecretInvalid
import app.auth.result.Success
import app.auth.result.Unavailable
import app.availability3.AppHelpers
import kotlinx.coroutines.CoroutineScope

class ResultHandlerJob(
    private val viewModel: AuthViewModel,
    private val key: String
) {

    suspend fun run(scope: CoroutineScope) {

        when (viewModel.authenticationService.requestEmailConfirmation(
            key
        )) {

            SecretInvalid -> {

                // The isError true set here is overridden by busy in uiState.
                viewModel.statusState.value =

                    GenericError(
                        message =

                            AppHelpers.resources.getString(
                                R.string.email_sent
                            ),
                        isResendButtonVisible =
                            true,
                        isError =
                            true
                    )
            }

            Unavailable -> {

                viewModel.showAuthError()

            }

            Success -> {

                viewModel.awaitAuthenticated()

            }
        }
    }
}
