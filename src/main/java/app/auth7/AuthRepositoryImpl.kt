/*
 * Implements AuthProvider with email and password login and access tokens from
 * ConfiguredTokenManager. That manager combines a Retrofit OAuth token service with token storage
 * kept in the guest-mode preferences. Failures are sent to ExceptionReporter and turned into null
 * or AuthError.UNSPECIFIED. Sign-in with an OAuth provider, credential linking and pending-result
 * checks are not supported; they return LoginUnavailable, false and false.
 */
package app.auth7

import android.app.Activity
import app.auth9.OAuthTokenService
import app.auth.result.AuthCredentialWrapper
import app.auth.result.AuthError
import app.auth.result.AuthProvider
import app.auth.result.LoginUnavailable
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.common.config.UserManagement
import com.google.gson.Gson
import app.logging.ExceptionReporter
import app.prefs.guest.GuestModePrefs
import app.duration.ResultWrapper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.auth8.OAuthTokenStorage
import app.auth8.ConfiguredTokenManager

class AuthRepositoryImpl(
    userManagement: UserManagement,
    configuration: ConfigurationSchema,
    val sensitiveSharedPreferences: GuestModePrefs,
) : AuthProvider {
    /**
     * Built once in init. signOut also uses its storage.
     */
    val apiService: ConfiguredTokenManager

    init {
        val storage = OAuthTokenStorage(sensitiveSharedPreferences)
        // The builder needs a base URL; this one is only a placeholder.
        val retrofit: OAuthTokenService = Retrofit.Builder().apply {
            baseUrl("https://any.valid.base.url.com/")
            // The RxJava2 adapter lets service methods return RxJava 2 types, and the Gson
            // converter maps JSON bodies.
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(GsonConverterFactory.create(Gson()))
        }.build().create(OAuthTokenService::class.java)
        apiService = ConfiguredTokenManager(storage, retrofit, userManagement, configuration)
    }

    /**
     * isFresh is never read. Guest mode returns null before any token request, and any exception
     * also ends in null after a debug report, so a caller cannot tell the two cases apart.
     */
    override suspend fun getAuthorizationHeader(isFresh: Boolean): String? {
        if (sensitiveSharedPreferences.isGuestModeEnabled()) return null
        return try {
            apiService.requestAccessToken()
        } catch (e: Exception) {
            ExceptionReporter.reportDebug(e)
            null
        }
    }

    /**
     * Only the stored access token is removed, through the manager's storage.
     */
    override fun signOut() {
        apiService.storage.removeAccessToken()
    }

    /**
     * A ResultWrapper holding null means success. Every exception maps to AuthError.UNSPECIFIED,
     * so the cause appears only in the debug report.
     */
    override suspend fun signInWithEmail(email: String, password: String): ResultWrapper {
        return try {
            apiService.loginWithCredentials(email, password)
            ResultWrapper(null)
        } catch (e: Exception) {
            ExceptionReporter.reportDebug(e)
            ResultWrapper(AuthError.UNSPECIFIED)
        }
    }

    override suspend fun signInWithOAuthProvider(activity: Activity, provider: String, loginHint: String?): Any? = LoginUnavailable

    override suspend fun linkCredential(credential: AuthCredentialWrapper): Boolean = false

    override suspend fun hasPendingAuthResult() = false
}
