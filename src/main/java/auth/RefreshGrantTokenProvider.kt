/*
 * Renews an OAuth2 access token with the refresh-token grant: it reads the token URL from
 * userManagement and the client credentials from configuration, then sends one request through the
 * token service. A missing URL, client ID or client secret produces the generic refresh error, and
 * a missing refresh token produces its own message. In both cases the method returns a failed
 * Single and makes no network call.
 */
package auth

import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.common.config.UserManagement
import de.rheinfabrik.heimdall2.OAuth2AccessToken
import de.rheinfabrik.heimdall2.grants.OAuth2RefreshAccessTokenGrant
import io.reactivex.Single
import app.auth9.OAuthTokenService

class RefreshGrantTokenProvider(private val api: OAuthTokenService,
                                private val userManagement: UserManagement,
                                private val configuration: ConfigurationSchema) :
        OAuth2RefreshAccessTokenGrant() {

    private fun refreshError() =
            wrapError("Cannot refresh access token. Make sure tokenUrl, clientId and clientSecret are set correctly.")

    private fun wrapError(message: String): Single<OAuth2AccessToken> = Single.error(Exception("Error at javaClass. $message"))

    override fun grantNewAccessToken(): Single<OAuth2AccessToken> {
        // Both the URL and the client credentials are read from the oauthPasswordGrantProvider
        // section, the same section the password grant reads.
        val tokenUrl = userManagement.authentication.oauthPasswordGrantProvider?.tokenURL ?: return refreshError()
        val clientId = configuration.users.authentication.oauthPasswordGrantProvider?.clientID ?: return refreshError()
        val clientSecret = configuration.users.authentication.oauthPasswordGrantProvider?.clientSecret ?: return refreshError()
        // The refresh token is inherited from the grant base class and must be set before this
        // method is called.
        val refreshToken = refreshToken ?: return Single.error(Exception("No refresh token available for javaClass."))
        return api.requestRefreshToken(
                tokenUrl,
                clientId,
                clientSecret,
                GRANT_TYPE,
                refreshToken).singleOrError()
    }
}
