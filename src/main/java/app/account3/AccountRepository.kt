/*
 * Maps account operations onto a token-issuing auth provider and a remote user API, and turns
 * transport and server failures into result codes or states. Every API call sends the default
 * locale's language tags. Session checks and password changes first get a token from the auth
 * provider, then call the user API. Registration creates the user through the API, then logs in
 * through the auth provider. Server errors are decoded by the parser and matched on their error
 * code, and any unrecognised code becomes an UNSPECIFIED code or an unknown state.
 */
package app.account3

import android.os.LocaleList
import app.account.AccountProvider
import app.account.AuthEmailState
import app.account.AuthErrorCode
import app.account.AuthState
import app.account.AuthStateUnknown
import app.account.NoUserState
import app.account.PasswordErrorCode
import app.account.PasswordResetError
import app.auth.result.AuthError
import app.auth.result.AuthProvider
import app.duration.ResultWrapper
import app.logging.ExceptionReporter
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import app.msc.service.UserApi
import app.prefs.guest.GuestModePrefs
import com.quavatra.android.fluidhub.data.error.ServerErrorParser as ServerError
import com.quavatra.biz.api.msc.model.CreateUserRequest
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.ResetPasswordRequest
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import com.quavatra.biz.api.msc.model.UserPasswordRequest
import java.util.Collections

/**
 * Implements the [AccountProvider] on top of the given authentication provider and user API.
 */
internal class AccountRepository(
    private val authenticationProvider: AuthProvider,
    private val mscUserApi: UserApi,
    private val sensitiveSharedPreferences: GuestModePrefs
) : AccountProvider {

    /**
     * Returns true unconditionally; nothing in this repository makes it unavailable.
     */
    override fun isAvailable(): Boolean = true

    override fun isLocked(): Boolean = false

    /**
     * Can return AuthStateUnknown, NoUserState or AuthEmailState(null), or rethrow a cancellation;
     * no path here reports a signed-in state.
     */
    override suspend fun checkSession(): AuthState {
        // Return unknown if guest mode is enabled.
        if (sensitiveSharedPreferences.isGuestModeEnabled()) return AuthStateUnknown

        return try {
            // A null token is the only path to NoUserState.
            val accessToken = authenticationProvider.getAccessToken(false)
            if (accessToken == null) {
                NoUserState
            } else {
                // Caps the user fetch at 5000 ms; when the limit is reached, withTimeout throws
                // TimeoutCancellationException.
                withTimeout(5000) {
                    mscUserApi.getUser(LocaleList.getDefault().toLanguageTags(), accessToken)
                }
                // The fetched user is discarded, so a successful fetch still yields
                // AuthStateUnknown.
                AuthStateUnknown
            }
        } catch (e: Exception) {
            // Retryable failures keep the state unknown; only a server error with EMAIL_UNCONFIRMED
            // becomes AuthEmailState without an email.
            if (e is TimeoutCancellationException) {
                // This test must come before the CancellationException test because
                // TimeoutCancellationException is a subclass of it; swapping them would rethrow
                // timeouts.
                AuthStateUnknown
            } else if (e is CancellationException) {
                // Other cancellations are rethrown so that coroutine cancellation propagates
                // instead of becoming a state.
                throw e
            } else {
                when (ServerError.fromThrowable(e)?.errorCode) {
                    ErrorCode.EMAIL_UNCONFIRMED -> AuthEmailState(null)
                    else -> AuthStateUnknown
                }
            }
        }
    }

    /**
     * Nothing is cleared; the call always succeeds with a null error.
     */
    override suspend fun clearSession(): ResultWrapper {
        return ResultWrapper(null)
    }

    override suspend fun resetPassword(email: String): ResultWrapper {
        return try {
            val body = ResetPasswordRequest(email, null)
            mscUserApi.resetPassword(body, LocaleList.getDefault().toLanguageTags())
            ResultWrapper(null)
        } catch (e: Exception) {
            ExceptionReporter.reportDebug(e)
            // Every caught failure is reported and then collapses to UNSPECIFIED, whether it came
            // from the network or the server.
            ResultWrapper(PasswordResetError.UNSPECIFIED)
        }
    }

    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): ResultWrapper {
        try {
            val accessToken = authenticationProvider.getAccessToken(false)
            // we need to check the the old password is correct.
            val user = mscUserApi.getUser(LocaleList.getDefault().toLanguageTags(), accessToken)
            // Logs in again with the account's email and the old password to verify it.
            // AUTHENTICATION_FAILED becomes INVALID_CREDENTIALS, and any other login error becomes
            // UNSPECIFIED; in both cases the update is never sent.
            val result = authenticationProvider.login(user.userData.email!!, oldPassword)
            if (result.error != null) {
                return when (result.error) {
                    AuthError.AUTHENTICATION_FAILED -> ResultWrapper(PasswordErrorCode.INVALID_CREDENTIALS)
                    else -> ResultWrapper(PasswordErrorCode.UNSPECIFIED)
                }
            }
            // Reuses the token fetched at the start. A response that is not successful but throws
            // no exception maps to UNSPECIFIED.
            val response =
                mscUserApi.updatePassword(
                    UserPasswordRequest(newPassword),
                    LocaleList.getDefault().toLanguageTags(),
                    accessToken
                )
            return if (response.isSuccessful) {
                ResultWrapper(null)
            } else {
                ResultWrapper(PasswordErrorCode.UNSPECIFIED)
            }
        } catch (e: Exception) {
            ExceptionReporter.reportDebug(e)
            // Covers exceptions from the fetch, login or update. Only the server code
            // INVALID_CREDENTIALS keeps its meaning; for example, EMAIL_UNCONFIRMED here still
            // yields UNSPECIFIED.
            val serverError = ServerError.fromThrowable(e)
            return if (serverError == null) {
                ResultWrapper(PasswordErrorCode.UNSPECIFIED)
            } else {
                when (serverError.errorCode) {
                    ErrorCode.INVALID_CREDENTIALS -> ResultWrapper(PasswordErrorCode.INVALID_CREDENTIALS)
                    else -> ResultWrapper(PasswordErrorCode.UNSPECIFIED)
                }
            }
        }
    }

    override suspend fun register(
        email: String,
        password: String,
        userGroupId: String,
        registrationCode: String
    ): ResultWrapper {
        val pdts = CreateUserRequest(email, password, userGroupId, registrationCode)
        val createUserResponse =
            mscUserApi.createUser(pdts, LocaleList.getDefault().toLanguageTags())
        if (createUserResponse.isSuccessful) {
            // Signs in with the same credentials; any login error is returned as UNSPECIFIED even
            // though the user was created.
            val loginResult = authenticationProvider.login(email, password)
            return if (loginResult.error != null) {
                ResultWrapper(AuthErrorCode.UNSPECIFIED)
            } else {
                ResultWrapper(null)
            }
        } else {
            // If the error body cannot be parsed, the method returns UNSPECIFIED without
            // reporting. A parsed error is reported, then USER_ALREADY_EXISTS maps to
            // EMAIL_ALREADY_IN_USE and REGISTRATION_CODE_INVALID is kept.
            val serverError = ServerError.fromResponse(createUserResponse)
            if (serverError == null) {
                return ResultWrapper(AuthErrorCode.UNSPECIFIED)
            } else {
                ExceptionReporter.reportDebug(Exception(serverError.toString()))
                return when (serverError.errorCode) {
                    ErrorCode.USER_ALREADY_EXISTS -> ResultWrapper(AuthErrorCode.EMAIL_ALREADY_IN_USE)
                    ErrorCode.REGISTRATION_CODE_INVALID -> ResultWrapper(AuthErrorCode.REGISTRATION_CODE_INVALID)
                    else -> ResultWrapper(AuthErrorCode.UNSPECIFIED)
                }
            }
        }
    }

    override suspend fun getUserGroups(): List<UserGroupRegistration> {
        return try {
            val data =
                mscUserApi.getUserGroupsForRegistration(LocaleList.getDefault().toLanguageTags())
            data.groups
        } catch (e: Exception) {
            ExceptionReporter.reportDebug(e)
            // Any failure yields an empty list, so callers cannot tell an error apart from having
            // no groups.
            Collections.emptyList()
        }
    }
}
