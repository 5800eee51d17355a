package app.auth9

import de.rheinfabrik.heimdall2.OAuth2AccessToken
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The OAuth2 token endpoint (users.authentication.oauthPasswordGrantProvider.tokenURL) as the password and
 * refresh grants call it: a form-encoded POST that answers with the access token (RFC 6749, 4.3 and 6).
 * The URL is passed per call, so the Retrofit base URL is only a placeholder.
 */
interface OAuthTokenService {

    /** Resource owner password credentials grant (grant_type "password"). */
    @FormUrlEncoded
    @POST
    fun requestPasswordToken(
        @Url tokenUrl: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("password") password: String,
        @Field("username") username: String,
    ): Observable<OAuth2AccessToken>

    /** Refresh token grant (grant_type "refresh_token"). */
    @FormUrlEncoded
    @POST
    fun requestRefreshToken(
        @Url tokenUrl: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
    ): Observable<OAuth2AccessToken>
}
