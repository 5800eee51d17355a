package app.auth7

import android.app.Activity
import app.auth9.OAuthTokenService
import app.auth.result.AuthCredentialWrapper
import app.auth.result.AuthError
import app.auth.result.AuthProvider
import auth.LoginUnavailable
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.common.config.UserManagement
import com.google.gson.Gson
import app.logging.ExceptionReporter
import app.prefs.guest.GuestModePrefs
import app.duration.ResultWrapper
import rm.N_2
import rm.i
import session.AccountCheck
import session.AuthCredential2
import app.flow.ResponseAdapter
import app.auth8.ConfiguredTokenManager
import um.a_2

/**
 * Access tokens and email/password sign-in go through the token service. Login, account checks and
 * session checks return fixed values.
 */
class AuthRepositoryImpl(
    userManagement: UserManagement,
    configuration: ConfigurationSchema,
    val sensitiveSharedPreferences: GuestModePrefs,
) : AuthProvider {
    val apiService: ConfiguredTokenManager

    init {
        val storage = ResponseAdapter(sensitiveSharedPreferences)
        // The builder needs a base URL; this one is only a placeholder.
        val retrofit: OAuthTokenService = N_2().apply {
            c("https://any.valid.base.url.com/")
            a(i(1))
            b(a_2(Gson(), 0))
        }.d().b(OAuthTokenService::class.java)
        apiService = ConfiguredTokenManager(storage, retrofit, userManagement, configuration)
    }

    override suspend fun fetchAccessToken(bypassCache: Boolean): String? {
        // Guest mode never requests a token.
        if (sensitiveSharedPreferences.isGuestModeEnabled()) return null
        return try {
            apiService.requestAccessToken()
        } catch (e: Exception) {
            ExceptionReporter.reportDebug(e)
            null
        }
    }

    override fun clearAccessToken() {
        apiService.storage.removeAccessToken()
    }

    override suspend fun authenticate(email: String, password: String): ResultWrapper<AuthError?> {
        return try {
            apiService.loginWithCredentials(email, password)
            ResultWrapper(null)
        } catch (e: Exception) {
            ExceptionReporter.reportDebug(e)
            ResultWrapper(AuthError.UNSPECIFIED)
        }
    }

    override fun login(activity: Activity, email: String, password: String, credential: AuthCredential2): Any = LoginUnavailable

    override fun checkAccountStatus(credential: AuthCredentialWrapper, check: AccountCheck): Any = false

    override suspend fun isSessionValid() = false
}
