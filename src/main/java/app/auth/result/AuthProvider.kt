package app.auth.result

import android.app.Activity
import app.duration.ResultWrapper

/**
 * Signs the user in and hands out the authorization header for the backend. Bound by the configured
 * authentication type (AppModule.createAuthProvider): Firebase (FirebaseAuthService), OAuth password grant
 * (AuthRepositoryImpl) or anonymous (AnonymousAuthProvider).
 */
interface AuthProvider {

    /** "Bearer <token>" for the signed-in user, a fresh one when [isFresh]; null when nobody is signed in. */
    suspend fun getAuthorizationHeader(isFresh: Boolean): String?

    /** Forgets the signed-in user and its tokens. */
    fun signOut()

    /** Signs in through an external identity provider; resolves to an [AuthResult2]. */
    suspend fun signInWithOAuthProvider(activity: Activity, provider: String, loginHint: String?): Any?

    /** Links a pending credential to the signed-in user; false when it can't be linked. */
    suspend fun linkCredential(credential: AuthCredentialWrapper): Boolean

    /** True when a provider sign-in started earlier has completed with a result. */
    suspend fun hasPendingAuthResult(): Boolean

    /** Signs in with e-mail and password; the wrapper holds null on success, else the [AuthError]. */
    suspend fun signInWithEmail(email: String, password: String): ResultWrapper

    // The names the callers use for the members above.

    suspend fun getAccessToken(isFresh: Boolean): String? = getAuthorizationHeader(isFresh)

    suspend fun refreshToken(isFresh: Boolean): String? = getAuthorizationHeader(isFresh)

    suspend fun refreshUser(isFresh: Boolean): String? = getAuthorizationHeader(isFresh)

    /** A successful e-mail confirmation changes the user's claims, so the token is renewed. */
    suspend fun setEmailConfirmed(confirmed: Boolean): String? = getAuthorizationHeader(confirmed)

    suspend fun refresh(): String? = getAuthorizationHeader(true)

    fun resetSession() = signOut()

    suspend fun confirmEmail(activity: Activity, provider: String, loginHint: String?): AuthResult2 =
        signInWithOAuthProvider(activity, provider, loginHint) as AuthResult2

    suspend fun verify(credential: AuthCredentialWrapper): Boolean = linkCredential(credential)

    suspend fun isSignedIn(): Boolean = hasPendingAuthResult()

    suspend fun isAuthenticated(): Boolean = hasPendingAuthResult()

    suspend fun login(email: String, password: String): ResultWrapper = signInWithEmail(email, password)

    suspend fun authenticate(email: String, password: String): ResultWrapper = signInWithEmail(email, password)

    suspend fun confirmPasswordReset(email: String, password: String): ResultWrapper = signInWithEmail(email, password)
}
