/*
 * Wraps Heimdall's token manager around the given storage and keeps the token service, user
 * management and configuration that the grant coroutines read to build their token providers.
 * Login runs a password grant, and requestAccessToken yields the header of a valid token.
 */
package app.auth8

import de.rheinfabrik.heimdall2.OAuth2AccessTokenStorage
import app.auth9.OAuthTokenService
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.common.config.UserManagement
import de.rheinfabrik.heimdall2.OAuth2AccessToken
import de.rheinfabrik.heimdall2.OAuth2AccessTokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfiguredTokenManager(
    adapter: OAuth2AccessTokenStorage,
    
    val apiClient: OAuthTokenService,
    val userManagement: UserManagement,
    val configuration: ConfigurationSchema
    ) : OAuth2AccessTokenManager<OAuth2AccessToken>(
    adapter

) {

    /**
     * Runs on the IO dispatcher and returns the granted token, and a failed grant is thrown from
     * this call.
     */
    suspend fun loginWithCredentials(username: String, password: String) = withContext(
        Dispatchers.IO) {
        PasswordGrantCoroutine(
        this@ConfiguredTokenManager,
        username,
        password
    )()
    }

    /** The "<type> <token>" header of a valid token, renewed with the refresh grant when it expired. */
    suspend fun requestAccessToken(): String? = ValidTokenCoroutine(this)()
}
