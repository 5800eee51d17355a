/*
 * Turns guest mode off by verifying any given credentials through the session manager, storing the
 * guest flag as false, then clearing the session state.
 */
package app.account.session

import androidx.core.content.edit
import app.auth.result.AuthCredentialWrapper

internal class GuestModeDisabler(
    private val credentials: AuthCredentialWrapper?,
    private val sessionManager: AccountSessionManager,
) {
    suspend fun run() {
        credentials?.let { sessionManager.verifyCredentials(it) }
        sessionManager.sensitiveSharedPreferences.preferences.edit { putBoolean("pref_guest_mode_enabled", false) }
        sessionManager.appStateProvider.clearState()
    }
}
