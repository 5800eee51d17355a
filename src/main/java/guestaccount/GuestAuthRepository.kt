package guestaccount

import app.account.AccountProvider
import app.account.AuthErrorCode
import app.account.AuthState
import app.account.PasswordErrorCode
import app.account.PasswordResetError
import app.duration.ResultWrapper

/**
 * The account of the anonymous flavor (AccountProviderType.Anonymous, DependencyFactory case 12): the app is used
 * without signing in, so the session always goes on and there is no session to clear; a guest has no account
 * whose password could be reset or changed, and none is registered here.
 */
class GuestAuthRepository : AccountProvider {

    override fun isAvailable(): Boolean = true

    override fun isLocked(): Boolean = false

    override suspend fun checkSession(): AuthState = AuthState.Unknown

    override suspend fun clearSession(): ResultWrapper = ResultWrapper(null)

    override suspend fun resetPassword(email: String): ResultWrapper = ResultWrapper(PasswordResetError.UNSPECIFIED)

    override suspend fun changePassword(oldPassword: String, newPassword: String): ResultWrapper =
        ResultWrapper(PasswordErrorCode.INVALID_USER)

    override suspend fun register(
        email: String,
        password: String,
        userGroupId: String,
        registrationCode: String,
    ): ResultWrapper = ResultWrapper(AuthErrorCode.UNSPECIFIED)
}
