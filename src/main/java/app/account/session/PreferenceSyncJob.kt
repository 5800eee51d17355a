/*
 * Unregisters push through the session manager's push provider when run.
 */
package app.account.session


internal class PreferenceSyncJob(private val sessionManager: AccountSessionManager) {
    suspend fun run() {
        with(sessionManager.pushProvider) {
            unregisterSafely()
        }
    }
}
