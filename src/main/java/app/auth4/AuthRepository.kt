/*
 * Implements AccountProvider over Firebase email/password authentication. It registers users,
 * sends verification and password-reset emails, changes passwords, and derives a session state
 * from the current Firebase user. Each suspend method awaits the Firebase task and reports any
 * exception through ExceptionReporter. It then returns a ResultWrapper that holds null on success
 * or an error code on failure. Verification and reset emails use action code settings built from
 * the configured deeplink URL, and the host of that URL also serves as the dynamic link domain.
 */
package app.auth4

import app.auth2.AccountProvider
import app.auth2.AuthErrorCode
import app.account.AuthState
import app.auth2.PasswordErrorCode
import app.auth2.PasswordResetError
import app.auth3.AuthGateway
import app.duration.AuthError
import app.duration.ResultWrapper
import app.logging.ExceptionReporter
import app.msc.service.UserApi
import app.prefs.guest.GuestModePrefs
import com.quavatra.android.fluidhub.common.config.UserManagement
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await
import java.net.URI

internal class AuthRepository(
    private val userApi: UserApi,
    tokenProvider: AuthGateway,
    configuredUserManagement: UserManagement,
    sensitiveSharedPreferences: GuestModePrefs
) : AccountProvider {

    /**
     * Methods read currentUser from this instance at each call instead of keeping a user, so they
     * always see the latest sign-in state.
     */
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    private val userManagement = configuredUserManagement
    private val sensitivePrefs = sensitiveSharedPreferences

    override fun isAvailable() = true

    /**
     * True only while a signed-in user has a provider entry with id "password". With no user it is
     * false.
     */
    override fun isLocked() = hasPasswordProvider(firebaseAuth.currentUser)

    private fun hasPasswordProvider(user: FirebaseUser?): Boolean {
        // A null user or null providerData falls through the elvis operator to false.
        return user?.providerData?.any { it.providerId == "password" } ?: false
    }

    /**
     * Throws NullPointerException when the firebase config or its deeplinkURL is null. Only the
     * host part is returned, without scheme or path.
     */
    private fun getDeeplinkHost(): String = URI(userManagement.account.firebase?.deeplinkURL!!).host

    override suspend fun checkSession(): AuthState {
        // Guest mode returns Unknown without touching Firebase.
        if (sensitivePrefs.isGuestModeEnabled()) return AuthState.Unknown
        return try {
            var user = firebaseAuth.currentUser
            // Only an unverified user is reloaded, because the cached isEmailVerified flag can lag
            // behind a verification done elsewhere.
            if (user != null && !user.isEmailVerified) {
                firebaseAuth.currentUser?.reload()?.await()
                // Reading currentUser again after the reload picks up the refreshed verification
                // flag.
                user = firebaseAuth.currentUser
                if (user != null && user.isEmailVerified) {
                    // Refresh the ID token once the email is verified.
                    firebaseAuth.currentUser?.getIdToken(true)?.await()
                }
            }
            when {
                // The cases are tested in order: no user gives NoUserState, and an unverified
                // password user gives AuthEmailState with its email. Verified users and users of
                // other providers fall to Unknown.
                user == null -> AuthState.NoUserState
                !user.isEmailVerified && hasPasswordProvider(user) -> AuthState.AuthEmailState(user.email)
                else -> AuthState.Unknown
            }
        } catch (ex: Exception) {
            // Any failure, including a failed reload or token refresh, gives Unknown rather than
            // an error.
            ExceptionReporter.reportDebug(ex)
            AuthState.Unknown
        }
    }

    override suspend fun register(
        email: String,
        password: String,
        username: String,
        language: String
    ): ResultWrapper {
        try {
            firebaseAuth.createUserWithEmailAndPassword(email, password).await()
            return ResultWrapper(null)
        } catch (ex: Exception) {
            ExceptionReporter.reportDebug(ex)
            // The invalid-email test matches the error code string and runs first. Any
            // FirebaseAuthException with that code becomes INVALID_EMAIL, whatever its subclass.
            val code = when {
                ex is FirebaseAuthException &&
                        ex.errorCode == "ERROR_INVALID_EMAIL" -> AuthErrorCode.INVALID_EMAIL

                ex is FirebaseAuthWeakPasswordException -> AuthErrorCode.WEAK_PASSWORD
                ex is FirebaseAuthUserCollisionException -> AuthErrorCode.EMAIL_ALREADY_IN_USE
                else -> AuthErrorCode.UNSPECIFIED
            }
            return ResultWrapper(code)
        }
    }

    override suspend fun sendVerificationEmail(): ResultWrapper {
        try {
            // Reload to get the current verification state.
            firebaseAuth.currentUser?.reload()?.await()
            // Throws when no user is signed in. The exception is caught below and maps to
            // UNSPECIFIED.
            val user = firebaseAuth.currentUser!!
            // A verified user or a user without a password provider gets no email, and the call
            // still returns success.
            if (!user.isEmailVerified && hasPasswordProvider(user)) {
                val actionCodeSettings = ActionCodeSettings.newBuilder()
                    .setHandleCodeInApp(true)
                    .setAndroidPackageName("com.example.transitapp", true, null)
                    .setUrl(userManagement.account.firebase?.deeplinkURL!!)
                    .setDynamicLinkDomain(getDeeplinkHost())
                    .build()

                user.sendEmailVerification(actionCodeSettings).await()
            }
            return ResultWrapper(null)
        } catch (ex: Exception) {
            ExceptionReporter.reportDebug(ex)
            // Uses the same mapping as register, so the codes for both flows match.
            val code = when {
                ex is FirebaseAuthException && ex.errorCode == "ERROR_INVALID_EMAIL" -> AuthErrorCode.INVALID_EMAIL
                ex is FirebaseAuthWeakPasswordException -> AuthErrorCode.WEAK_PASSWORD
                ex is FirebaseAuthUserCollisionException -> AuthErrorCode.EMAIL_ALREADY_IN_USE
                else -> AuthErrorCode.UNSPECIFIED
            }
            return ResultWrapper(code)
        }
    }

    override suspend fun clearSession() {
    }

    override suspend fun resetPassword(email: String): ResultWrapper {
        try {
            val actionCodeSettings = ActionCodeSettings.newBuilder()
                .setHandleCodeInApp(true)
                .setAndroidPackageName("com.example.transitapp", true, null)
                .setUrl(userManagement.account.firebase?.deeplinkURL!!)
                .setDynamicLinkDomain(getDeeplinkHost())
                .build()
            firebaseAuth.sendPasswordResetEmail(email, actionCodeSettings).await()
            return ResultWrapper(null)
        } catch (ex: Exception) {
            ExceptionReporter.reportDebug(ex)
            // An invalid email or an unknown user is reported as success.
            if ((ex is FirebaseAuthException && ex.errorCode == "ERROR_INVALID_EMAIL") ||
                ex is FirebaseAuthInvalidUserException
            ) {
                return ResultWrapper(null)
            }
            // Failures other than the two cases above return a PasswordResetError, not an
            // AuthErrorCode.
            return ResultWrapper(PasswordResetError.UNSPECIFIED)
        }
    }

    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): ResultWrapper {
        try {
            // reauthenticate2 wraps every failure in AuthError, so getOrThrow throws AuthError
            // here. That matches none of the Firebase cases below and becomes UNSPECIFIED.
            reauthenticate2(oldPassword).getOrThrow()
            // Runs only after reauthentication succeeds, because the password update uses the user
            // just reauthenticated.
            firebaseAuth.currentUser!!.updatePassword(newPassword).await()
            return ResultWrapper(null)
        } catch (ex: Exception) {
            ExceptionReporter.reportDebug(ex)
            val code: PasswordErrorCode = when (ex) {
                is FirebaseAuthWeakPasswordException -> PasswordErrorCode.WEAK_PASSWORD
                is FirebaseAuthInvalidCredentialsException -> PasswordErrorCode.INVALID_CREDENTIALS
                is FirebaseAuthInvalidUserException -> PasswordErrorCode.INVALID_USER
                else -> PasswordErrorCode.UNSPECIFIED
            }
            return ResultWrapper(code)
        }
    }

    /**
     * Returns a Result instead of throwing. A missing user, a missing email or a rejected password
     * each end up as a failure holding AuthError.
     */
    private suspend fun reauthenticate2(password: String): Result<Unit> {
        try {
            // Reload the user before reauthenticating.
            firebaseAuth.currentUser?.reload()?.await()
            val user = firebaseAuth.currentUser!!
            // The credential pairs the user's stored email with the given password, so this needs
            // an account that has an email.
            val credential =
                EmailAuthProvider.getCredential(user.email!!, password)
            user.reauthenticate(credential).await()
            return Result.success(Unit)
        } catch (ex: Exception) {
            ExceptionReporter.reportDebug(ex)
            return Result.failure(AuthError())
        }
    }
}
