/*
 * Turns one authentication result into a signal on the view model. Success and error each emit a
 * boolean, a linking result emits the "account_linking" event, and a collision passes its pending
 * credential to showLoginForm so the login form can reuse it.
 */
package app.auth.flow

import app.auth6.FirebasePendingCredential
import app.auth.result.AccountCollision
import app.auth.result.AccountLinkingResult
import app.auth.result.AuthError
import app.auth.result.AuthResult
import app.auth.result.AuthSuccess
import kotlinx.coroutines.CoroutineScope

internal class AuthOutcomeHandler(
    private val result: AuthResult,
    private val viewModel: AuthViewModel,
) {
    /**
     * Each emit suspends until every current collector takes the value, and is dropped if nobody
     * collects. A collision whose credential is not a FirebasePendingCredential makes the cast
     * throw ClassCastException.
     */
    suspend fun run(scope: CoroutineScope) {
        result.let { auth ->
            when (auth) {
                AuthSuccess -> viewModel._booleanEvents.emit(true)
                is AuthError -> viewModel._booleanEvents.emit(false)
                is AccountLinkingResult -> viewModel._events.emit("account_linking")
                is AccountCollision -> viewModel.showLoginForm(
                    credential = auth.pendingAuthCredential as FirebasePendingCredential,
                )
            }
        }
    }
}
