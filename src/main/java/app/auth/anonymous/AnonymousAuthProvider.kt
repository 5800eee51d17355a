package app.auth.anonymous

import android.app.Activity
import app.auth.result.AuthCredentialWrapper
import app.auth.result.AuthError
import app.auth.result.AuthProvider
import app.auth.result.LoginUnavailable
import app.duration.ResultWrapper

/**
 * The authentication of the anonymous (guest) flavor: nobody signs in, so requests carry no authorization
 * header and every sign-in is unavailable.
 */
class AnonymousAuthProvider : AuthProvider {

    override suspend fun getAuthorizationHeader(isFresh: Boolean): String? = null

    override fun signOut() {
        // Nobody is signed in: nothing to forget.
    }

    override suspend fun signInWithOAuthProvider(activity: Activity, provider: String, loginHint: String?): Any? =
        LoginUnavailable

    override suspend fun linkCredential(credential: AuthCredentialWrapper): Boolean = false

    override suspend fun hasPendingAuthResult(): Boolean = false

    override suspend fun signInWithEmail(email: String, password: String): ResultWrapper =
        ResultWrapper(AuthError.UNSPECIFIED)
}
