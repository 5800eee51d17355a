/*
 * Stand-in for heimdall2 (Heimdall.droid, an OAuth2 token manager published only on JitPack), which the Maven registry
 * here does not serve. Written from the app's callers (auth/PasswordGrantTokenProvider.kt, RefreshGrantTokenProvider.kt,
 * app/auth8, app/flow/ResponseAdapter.kt), on RxJava 2 like them: their Single (hi.s_2) is io.reactivex.Single, as in the
 * RxJava 2 code of bluetooth/BluetoothCallable.java. Storage and grants take no type argument: the app extends them
 * without one.
 */
package de.rheinfabrik.heimdall2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * An OAuth2 access token as a token endpoint returns it (RFC 6749, section 5.1), plus the moment it expires, which the
 * manager works out when the token is granted. The app stores it as JSON with Gson.
 */
public class OAuth2AccessToken implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    /** Lifetime in seconds from the grant, if the endpoint says. */
    @SerializedName("expires_in")
    private Integer expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("expiration_date")
    private Calendar expirationDate;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Calendar getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Calendar expirationDate) {
        this.expirationDate = expirationDate;
    }

    /** True once the expiration date has passed; a token without one never expires. */
    public boolean isExpired() {
        return expirationDate != null && expirationDate.before(Calendar.getInstance());
    }
}
