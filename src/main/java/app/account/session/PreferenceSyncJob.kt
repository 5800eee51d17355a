package app.account.session

import app.push.UnbindPushDevice
import app.availability3.ComposeHelpers

internal class PreferenceSyncJob(private val sessionManager: AccountSessionManager) {
    suspend fun run() {
        // Unbinding runs in the push provider's own scope.
        with(sessionManager.pushProvider) {
            ComposeHelpers.runIn(scope, UnbindPushDevice(this))
        }
    }
}
