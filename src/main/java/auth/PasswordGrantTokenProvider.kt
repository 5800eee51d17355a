/*
 * Gets an OAuth2 access token through the resource owner password grant by gathering the token
 * URL, client ID, client secret and the inherited username and password, then making a single
 * token-service request. If any value is missing, the method returns a failed Single and sends no
 * request, so callers get the error through the stream.
 */
package auth

import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.common.config.UserManagement
import de.rheinfabrik.heimdall2.OAuth2AccessToken
import de.rheinfabrik.heimdall2.grants.OAuth2ResourceOwnerPasswordCredentialsGrant
import io.reactivex.Single
import app.auth9.OAuthTokenService

class PasswordGrantTokenProvider(private val api: OAuthTokenService,
                                 private val userManagement: UserManagement,
                                 private val configuration: ConfigurationSchema) :
        OAuth2ResourceOwnerPasswordCredentialsGrant() {

    private fun tokenError() =
            wrapError("Cannot grant new access token. Make sure username, password, tokenUrl, clientId and clientSecret are set correctly.")

    private fun wrapError(message: String): Single<OAuth2AccessToken> = Single.error(Exception("Error at javaClass. $message"))

    override fun grantNewAccessToken(): Single<OAuth2AccessToken> {
        // The token URL comes from userManagement, but the client ID and secret come from
        // configuration; a null anywhere in either chain ends the method with tokenError().
        val tokenUrl = userManagement.authentication.oauthPasswordGrantProvider?.tokenURL ?: return tokenError()
        val clientId = configuration.users.authentication.oauthPasswordGrantProvider?.clientID ?: return tokenError()
        val clientSecret = configuration.users.authentication.oauthPasswordGrantProvider?.clientSecret ?: return tokenError()
        val username = username ?: return tokenError()
        val password = password ?: return tokenError()
        // singleOrError makes the result fail if the service stream completes without emitting a
        // token or emits more than one.
        return api.requestPasswordToken(
                tokenUrl,
                clientId,
                clientSecret,
                GRANT_TYPE,
                password,
                username).singleOrError()
    }
}
