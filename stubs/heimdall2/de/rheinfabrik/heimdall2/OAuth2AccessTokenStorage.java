/*
 * Stand-in for heimdall2 (Heimdall.droid, an OAuth2 token manager published only on JitPack), which the Maven registry
 * here does not serve. Written from the app's callers (auth/PasswordGrantTokenProvider.kt, RefreshGrantTokenProvider.kt,
 * app/auth8, app/flow/ResponseAdapter.kt), on RxJava 2 like them: their Single (hi.s_2) is io.reactivex.Single, as in the
 * RxJava 2 code of bluetooth/BluetoothCallable.java. Storage and grants take no type argument: the app extends them
 * without one.
 */
package de.rheinfabrik.heimdall2;

import io.reactivex.Single;

/** Where the manager keeps the current token (the app: SharedPreferences, in app/flow/ResponseAdapter.kt). */
public interface OAuth2AccessTokenStorage {

    /** The stored token, or an error when there is none. */
    Single<OAuth2AccessToken> getStoredAccessToken();

    void storeAccessToken(OAuth2AccessToken token);

    Single<Boolean> hasAccessToken();

    void removeAccessToken();
}
