/*
 * Stores an SDK token, checks it with the server and records when the check happened, so
 * refreshIfExpired can re-authenticate after 30 days. The token is written before the request and
 * cleared again if the call fails with an SdkException.
 */
package app.ble

import androidx.core.content.edit

internal class AuthManager(
    val cache: AuthCache,
    val encryptionKeys: EncryptionKeys,
    val service: AuthApi,
    val clock: Clock
) {
    suspend fun saveToken(token: String?): ApiResponse<Unit> {
        cache.prefs.edit(commit = false) {
            putString("key_authentication_token", token)
        }
        val body = SdkAuthRequest(
            sdkAuthenticationToken = token
        )
        val response = service.authenticate(body)
        if (response is ApiResponse.Error && response.error is SdkException) {
            cache.prefs.edit(commit = false) {
                putString("key_authentication_token", null)
            }
        }
        // AuthTokenLambda kind 0 writes the current clock time under the timestamp key that
        // refreshIfExpired reads.
        return response.map(AuthTokenLambda(this, 0))
    }

    // Re-authenticates once the stored token is at least 30 days old
    suspend fun refreshIfExpired(): ApiResponse<*>? {
        // 2592000 seconds times 1000 is 2,592,000,000 ms, which is 30 days; with no saved
        // timestamp the default 0 makes the age huge, so it re-authenticates.
        return if (clock.nowTimestamp() - cache.prefs.getLong("key_authentication_timestamp", 0L) < 2592000L * 1000L) null
        else saveToken(cache.authToken ?: "")
    }
}
