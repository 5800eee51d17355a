/*
 * Stand-in for heimdall2 (Heimdall.droid, an OAuth2 token manager published only on JitPack), which the Maven registry
 * here does not serve. Written from the app's callers (auth/PasswordGrantTokenProvider.kt, RefreshGrantTokenProvider.kt,
 * app/auth8, app/flow/ResponseAdapter.kt), on RxJava 2 like them: their Single (hi.s_2) is io.reactivex.Single, as in the
 * RxJava 2 code of bluetooth/BluetoothCallable.java. Storage and grants take no type argument: the app extends them
 * without one.
 */
package de.rheinfabrik.heimdall2.grants;

import de.rheinfabrik.heimdall2.OAuth2AccessToken;

import io.reactivex.Single;

/** One way of obtaining a token from the token endpoint. */
public abstract class OAuth2AccessTokenGrant {

    public abstract Single<OAuth2AccessToken> grantNewAccessToken();
}
