/*
 * Holds two suspend callbacks in one class, picked by kind: 0 stamps the authentication time for
 * an AuthManager, and any other kind logs a verified token on a TokenVerifier.
 */
package app.ble

import androidx.core.content.edit

internal class AuthTokenLambda(private val owner: Any, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // The owner must match the kind, or this cast throws ClassCastException.
                val authManager = owner as AuthManager
                val cache = authManager.cache
                val nowTimestamp = authManager.clock.nowTimestamp()
                cache.prefs.edit(commit = false) {
                    putLong("key_authentication_timestamp", nowTimestamp)
                }
            }
            else -> (owner as TokenVerifier).logger.log(LogLevel.DEBUG, "SDK Token verified successfully")
        }
    }
}
