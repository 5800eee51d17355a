/*
 * Implements AuthProvider on top of FirebaseAuth: it builds bearer headers from the current user's
 * ID token, signs in by e-mail and password or through an OAuth provider's activity flow, links
 * pending credentials to the signed-in user, and signs out. Guest mode in GuestModePrefs
 * suppresses the header. An OAuth sign-in that collides with an existing account is turned by
 * collision() into an AccountCollision carrying a FirebasePendingAuthCredential, which
 * linkCredential later accepts.
 */
package app.auth6

import android.app.Activity
import app.auth.result.AuthCredentialWrapper
import app.auth.result.AuthError
import app.auth.result.AuthProvider
import app.auth.result.EmailPasswordPendingAuthCredential
import app.duration.ResultWrapper
import app.logging.ExceptionReporter
import app.prefs.guest.GuestModePrefs
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import app.auth.result.AccountCollision
import com.google.firebase.auth.OAuthProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

class FirebaseAuthService(
    val sensitiveSharedPreferences: GuestModePrefs,
) : AuthProvider {

    val auth = FirebaseAuth.getInstance()

    /**
     * Returns null in guest mode, when no user is signed in, or when the token fetch fails;
     * otherwise a token "abc" becomes "Bearer abc". isFresh is passed to getIdToken.
     */
    override suspend fun getAuthorizationHeader(isFresh: Boolean): String? {
        if (sensitiveSharedPreferences.isGuestModeEnabled()) return null
        return try {
            auth.currentUser?.getIdToken(isFresh)?.await()?.token?.let {
                "Bearer $it"
            }
        } catch (e: Exception) {
            // A failed fetch is only reported at debug level, so callers see the same null as when
            // no user is signed in.
            ExceptionReporter.reportDebug(e)
            null
        }
    }

    override fun signOut() {
        auth.signOut()
    }

    override suspend fun signInWithOAuthProvider(
        activity: Activity,
        provider: String,
        loginHint: String?,
    ) = suspendCancellableCoroutine<Any?> { continuation ->
        val builder = OAuthProvider.newBuilder(provider).apply {
            // Every OAuth sign-in requests the same openid, email and profile scopes.
            setScopes(SCOPES)
            // The hint is sent only when the caller gives one.
            loginHint?.let { addCustomParameter("login_hint", it) }
            // The OpenID prompt value "login" asks the provider to show its login step.
            addCustomParameter("prompt", "login")
        }.build()

        // Failure resumes with the exception; an account of the e-mail with other sign-in methods resumes with the
        // collision and the provider's credential, for linking. Success resumes through branch 0 of
        // SignInResultHandler.
        auth.startActivityForSignInWithProvider(activity, builder)
            .addOnFailureListener { e -> collision(e)?.let { continuation.resume(it) } ?: continuation.resumeWithException(e) }
            .addOnSuccessListener(SignInResultHandler(continuation, 0))
    }

    /**
     * Only e-mail/password and Firebase pending credentials can be linked; any other wrapper
     * returns false without calling Firebase.
     */
    override suspend fun linkCredential(credential: AuthCredentialWrapper): Boolean {
        val providerCredential = when (credential) {
            is EmailPasswordPendingAuthCredential -> {
                EmailAuthProvider.getCredential(credential.email, credential.password)
            }
            is FirebasePendingAuthCredential -> {
                credential.credential
            }
            else -> return false
        }

        // Firebase errors become false rather than exceptions, and false is returned at once when
        // no user is signed in.
        return suspendCancellableCoroutine { continuation ->
            auth.currentUser?.linkWithCredential(providerCredential)
                ?.addOnCompleteListener { continuation.resume(it.isSuccessful) }
                ?: continuation.resume(false)
        }
    }

    /**
     * True only if a pending result completes with a value; a failed pending task throws from
     * await.
     */
    override suspend fun hasPendingAuthResult() =
        auth.pendingAuthResult?.await() != null

    /**
     * ResultWrapper(null) signals success; any failure returns a ResultWrapper holding an
     * AuthError instead.
     */
    override suspend fun signInWithEmail(
        email: String,
        password: String,
    ) = try {
        auth.signInWithEmailAndPassword(email, password).await()
        ResultWrapper(null)
    } catch (e: Exception) {
        // Unknown-user and bad-credential failures map to specific errors; every other exception
        // is reported and mapped to UNSPECIFIED.
        val error = when (e) {
            is FirebaseAuthInvalidUserException -> AuthError.USER_NOT_FOUND
            is FirebaseAuthInvalidCredentialsException -> AuthError.INVALID_CREDENTIALS
            else -> AuthError.UNSPECIFIED.apply { ExceptionReporter.reportDebug(e) }
        }
        ResultWrapper(error)
    }

    /**
     * Returns null for any other exception or when no updated credential is attached, and the
     * caller then rethrows the original error.
     */
    private fun collision(e: Exception) = (e as? FirebaseAuthUserCollisionException)?.updatedCredential
        ?.let { AccountCollision(e.email, FirebasePendingAuthCredential(it)) }

    companion object {
        val SCOPES = listOf("openid", "email", "profile")
    }
}
