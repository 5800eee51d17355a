/*
 * Turns Heimdall's Rx password grant into a suspending call. It builds a
 * PasswordGrantTokenProvider from the manager's service, user management and configuration, sets
 * the credentials, and suspends until the grant's result or error arrives.
 */
package app.auth8

import auth.PasswordGrantTokenProvider
import de.rheinfabrik.heimdall2.OAuth2AccessToken
import de.rheinfabrik.heimdall2.grants.OAuth2ResourceOwnerPasswordCredentialsGrant
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.util.Calendar
import kotlinx.coroutines.suspendCancellableCoroutine

class PasswordGrantCoroutine(private val configured: ConfiguredTokenManager, private val username: String, private val password: String) {
    suspend operator fun invoke() = suspendCancellableCoroutine<OAuth2AccessToken> { continuation ->
        val userManagement = configured.userManagement
        val configuration = configured.configuration
        val apiClient = configured.apiClient
        val grant: OAuth2ResourceOwnerPasswordCredentialsGrant = PasswordGrantTokenProvider(
            apiClient,
            userManagement,
            configuration
        )
        grant.setUsername(username)
        grant.setPassword(password)
        val singleFactory = configured.grantNewAccessToken(grant, Calendar.getInstance())
        // Success resumes with the token, and an error is thrown from invoke.
        val disposable = singleFactory.subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        // Cancelling the caller disposes the subscription so that a late result does not resume
        // it.
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
