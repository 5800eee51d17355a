package app.account

import app.duration.ResultWrapper
import com.quavatra.biz.api.msc.model.UserGroupRegistration

/**
 * The user's account: its session state, registration and password. Bound by the configured account type
 * (DependencyFactory case 12): MSC accounts (AccountRepository), Firebase accounts (AuthRepository) or guests.
 */
interface AccountProvider {

    fun isAvailable(): Boolean

    fun isLocked(): Boolean

    /** The session state of the signed-in user, if any. */
    suspend fun checkSession(): AuthState

    suspend fun clearSession(): Any?

    /** Asks for a password-reset e-mail; the wrapper holds null or a [PasswordResetError]. */
    suspend fun resetPassword(email: String): ResultWrapper

    /** The wrapper holds null or a [PasswordErrorCode]. */
    suspend fun changePassword(oldPassword: String, newPassword: String): ResultWrapper

    /** Creates the account and signs it in; the wrapper holds null or an [AuthErrorCode]. */
    suspend fun register(email: String, password: String, userGroupId: String, registrationCode: String): ResultWrapper

    /** The user groups one may register for; accounts without groups have none. */
    suspend fun getUserGroups(): List<UserGroupRegistration> = emptyList()

    /** Sends the e-mail that confirms the address, where the accounts need one; null or an [AuthErrorCode]. */
    suspend fun sendVerificationEmail(): ResultWrapper = ResultWrapper(null)

    // The names the callers use for the members above.

    suspend fun fetchAuthState(): AuthState = checkSession()

    suspend fun loadState(): AuthState = checkSession()

    suspend fun syncAccount(): ResultWrapper = sendVerificationEmail()

    suspend fun registerAccount(email: String, password: String, firstName: String, lastName: String): ResultWrapper =
        register(email, password, firstName, lastName)

    suspend fun sendPasswordReset(email: String): ResultWrapper = resetPassword(email)
}
