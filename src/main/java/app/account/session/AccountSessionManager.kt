/*
 * Coordinates account session flows by combining an auth provider, an account provider, the user
 * API, push registration and guest-mode preferences. Registration and activity-based email
 * confirmation both reuse verifyCredentials and requestEmailConfirmation, and then turn guest mode
 * off and update app state. Unbinding records a pending flag, starts push unregistration in the
 * background and then clears local data, the session and app state. requestEmailConfirmation and
 * confirmEmailWithActivity catch exceptions and return them as result values instead of throwing.
 */
package app.account.session

import android.app.Activity
import android.os.LocaleList
import app.auth.result.AuthCredentialWrapper
import app.auth.result.AuthError2
import app.auth.result.AuthOutcome
import app.auth.result.AuthProvider
import app.auth.result.AuthResult2
import app.auth.result.CredentialsRequired
import app.auth.result.SecretInvalid
import app.auth.result.Success
import app.auth.result.Unavailable
import app.auth3.AuthGateway
import app.duration.ResultWrapper
import app.favorites.DataDependencies
import app.msc.service.UserApi
import app.prefs.guest.GuestModePrefs
import app.push.DeviceRegistrar
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.EmailAddressConfirmationRequest
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.UserConsents
import f4.AccountProvider
import f4.AuthErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.singleton.EmailUnconfirmed

/**
 * Manages authentication and credential state
 */
class AccountSessionManager(
    val appStateProvider: AppStateProvider,
    val userApi: UserApi,
    val pushProvider: DeviceRegistrar,
    val localDataCleaner: DataDependencies,
    val authProvider: AuthProvider,
    val accountProvider: AccountProvider,
    val tokenProvider: AuthGateway,
    val sensitiveSharedPreferences: GuestModePrefs,
) {
    /**
     * Requests user account email confirmation
     */
    suspend fun requestEmailConfirmation(email: String): AuthOutcome {
        // Any exception from the request, the error parsing or the flag update becomes
        // Unavailable, so this method never throws.
        return try {
            val response = userApi.confirmEmailAddress(
                EmailAddressConfirmationRequest(onboardingSecret = email),
                null,
                tokenProvider.A(),
            )
            if (!response.isSuccessful) {
                // An error body that cannot be parsed gives a null code, which falls through to
                // Unavailable; only SECRET_INVALID maps to SecretInvalid.
                val code = ServerErrorParser.fromResponse(response)?.errorCode
                when (code) {
                    ErrorCode.SECRET_INVALID -> SecretInvalid
                    else -> Unavailable
                }
            } else {
                // The confirmed flag is set only after a successful response.
                authProvider.setEmailConfirmed(true)
                Success
            }
        } catch (_: Exception) {
            Unavailable
        }
    }

    /**
     * Verifies user account credentials
     */
    suspend fun verifyCredentials(credentials: AuthCredentialWrapper): Boolean {
        val verified = authProvider.verify(credentials)
        // The account is synced only when verification passes; a false result leaves account state
        // untouched.
        if (verified) accountProvider.syncAccount()
        return verified
    }

    /**
     * Authenticates with [providerId] and [providerToken], then continues with [credentials]
     */
    suspend fun linkAccount(
        providerId: String,
        providerToken: String,
        credentials: AuthCredentialWrapper?,
    ): ResultWrapper {
        val result = authProvider.authenticate(providerId, providerToken)
        // Without a pending credential there is nothing to link after the sign-in.
        return result.andThen { credentials?.let { verifyCredentials(it) } }
    }

    /**
     * Removes known user bindings on the device
     */
    suspend fun unbindDevice() {
        // The pending-unbind flag is written before any cleanup, so it is already set if a later
        // step throws.
        sensitiveSharedPreferences.preferences.edit()
            .putBoolean("pref_pending_unbind", true).apply()
        // This launch runs in a new IO scope that is not awaited, so the method can return, and
        // the session can be reset, before unregistration finishes.
        CoroutineScope(Dispatchers.IO).launch {
            pushProvider.unregisterSafely()
        }
        localDataCleaner.clear()
        authProvider.resetSession()
        appStateProvider.clearState()
    }

    /**
     * Performs account registration chain with optional email confirmation ([email2])
     */
    suspend fun completeRegistration(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        consents: UserConsents,
        email2: String?,
    ): ResultWrapper {
        val result = accountProvider.registerAccount(
            email = email, password = password,
            firstName = firstName, lastName = lastName,
        )
        // A failed registration is returned unchanged, before any email, consent or state work.
        if (!result.isSuccess()) return result
        if (email2 == null) {
            accountProvider.syncAccount()
        } else {
            // SecretInvalid or Unavailable ends the flow with EMAIL_CONFIRMATION_FAILED, and guest
            // mode and app state are left as they were.
            when (requestEmailConfirmation(email2)) {
                SecretInvalid, Unavailable ->
                    return ResultWrapper(AuthErrorCode.EMAIL_CONFIRMATION_FAILED)
                else -> Unit
            }
        }
        // Guest mode is turned off only after registration and any requested confirmation have
        // succeeded.
        sensitiveSharedPreferences.preferences.edit()
            .putBoolean("pref_guest_mode_enabled", false).apply()
        try {
            userApi.updateConsents(
                userConsents = consents,
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                authorization = tokenProvider.A(),
            )
        } catch(e: Exception) {
            // Failing to store consents does not fail the registration
        }
        // With email2 null, the state becomes EmailUnconfirmed(email). With email2 given and
        // confirmed, the state is cleared.
        if (email2 == null) {
            appStateProvider.setState(EmailUnconfirmed(email))
        } else {
            appStateProvider.clearState()
        }
        // The registration result is returned even when storing consents failed.
        return result
    }

    /**
     * Confirms user account [email] using [credentials]
     */
    suspend fun confirmEmailWithActivity(
        callerActivity: Activity,
        email: String,
        password: String?,
        credentials: AuthCredentialWrapper?,
        email1: String?,
    ): AuthResult2 {
        try {
            val result = authProvider.confirmEmail(callerActivity, email, password)
            // Only a CredentialsRequired result triggers the follow-up steps. Any other result is
            // returned untouched.
            if (result is CredentialsRequired) {
                // The flow continues whatever verifyCredentials returns, and a null credentials or
                // email1 skips that step.
                credentials?.let { verifyCredentials(it) }
                email1?.let {
                    when(requestEmailConfirmation(it)) {
                        // A failed confirmation returns early, before guest mode is disabled or
                        // state is cleared.
                        SecretInvalid, Unavailable -> return AuthError2(Exception("Email confirmation failed."))
                        else -> Unit
                    }
                }
                sensitiveSharedPreferences.preferences.edit()
                    .putBoolean("pref_guest_mode_enabled", false).apply()
                appStateProvider.clearState()
            }
            return result
        } catch(e: Exception) {
            // Exceptions from any step, including verification and sync, are wrapped in
            // AuthError2.
            return AuthError2(e)
        }
    }
}
