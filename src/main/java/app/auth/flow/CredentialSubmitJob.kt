/*
 * Emits one registration request built from the given email and password. It also adds whatever
 * pendingRequest the view model holds at that moment, which stays null unless showLoginForm ran
 * first.
 */
package app.auth.flow

import app.registration.RegistrationRequest
import kotlinx.coroutines.CoroutineScope

internal class CredentialSubmitJob(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel._registrationEvents.emit(
            RegistrationRequest(
                email,
                password,
                viewModel.pendingRequest
            ),
        )
    }
}
