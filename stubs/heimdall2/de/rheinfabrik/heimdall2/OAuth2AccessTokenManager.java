/*
 * Stand-in for heimdall2 (Heimdall.droid, an OAuth2 token manager published only on JitPack), which the Maven registry
 * here does not serve. Written from the app's callers (auth/PasswordGrantTokenProvider.kt, RefreshGrantTokenProvider.kt,
 * app/auth8, app/flow/ResponseAdapter.kt), on RxJava 2 like them: their Single (hi.s_2) is io.reactivex.Single, as in the
 * RxJava 2 code of bluetooth/BluetoothCallable.java. Storage and grants take no type argument: the app extends them
 * without one.
 */
package de.rheinfabrik.heimdall2;

import de.rheinfabrik.heimdall2.grants.OAuth2AccessTokenGrant;
import de.rheinfabrik.heimdall2.grants.OAuth2RefreshAccessTokenGrant;

import io.reactivex.Single;

import java.util.Calendar;

/**
 * Grants tokens, keeps them in the storage, and renews an expired one with a refresh grant. The type parameter is
 * the token type the app names (app/auth8/ConfiguredTokenManager.kt); the grants and storage deal in OAuth2AccessToken.
 */
public class OAuth2AccessTokenManager<TAccessToken extends OAuth2AccessToken> {

    private final OAuth2AccessTokenStorage storage;

    public OAuth2AccessTokenManager(OAuth2AccessTokenStorage storage) {
        if (storage == null) {
            throw new IllegalArgumentException("storage may not be null");
        }
        this.storage = storage;
    }

    public OAuth2AccessTokenStorage getStorage() {
        return storage;
    }

    /**
     * Asks the grant for a new token. The token expires expires_in seconds after {@code calendar}, the moment of the
     * grant, and is stored before it is handed on.
     */
    public Single<OAuth2AccessToken> grantNewAccessToken(OAuth2AccessTokenGrant grant, Calendar calendar) {
        if (grant == null) {
            throw new IllegalArgumentException("grant may not be null");
        }
        return grant.grantNewAccessToken().doOnSuccess(token -> {
            Integer expiresIn = token.getExpiresIn();
            if (expiresIn != null) {
                Calendar expirationDate = (Calendar) calendar.clone();
                expirationDate.add(Calendar.SECOND, expiresIn);
                token.setExpirationDate(expirationDate);
            }
            storage.storeAccessToken(token);
        });
    }

    /** The stored token while it is valid; an expired one is renewed with its refresh token through {@code refreshGrant}. */
    public Single<OAuth2AccessToken> getValidAccessToken(OAuth2RefreshAccessTokenGrant refreshGrant) {
        if (refreshGrant == null) {
            throw new IllegalArgumentException("refreshGrant may not be null");
        }
        return storage.getStoredAccessToken().flatMap(token -> {
            if (!token.isExpired()) {
                return Single.just(token);
            }
            refreshGrant.setRefreshToken(token.getRefreshToken());
            return grantNewAccessToken(refreshGrant, Calendar.getInstance());
        });
    }
}
