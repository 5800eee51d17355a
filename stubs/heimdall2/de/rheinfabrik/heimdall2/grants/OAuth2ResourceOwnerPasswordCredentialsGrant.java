/*
 * Stand-in for heimdall2 (Heimdall.droid, an OAuth2 token manager published only on JitPack), which the Maven registry
 * here does not serve. Written from the app's callers (auth/PasswordGrantTokenProvider.kt, RefreshGrantTokenProvider.kt,
 * app/auth8, app/flow/ResponseAdapter.kt), on RxJava 2 like them: their Single (hi.s_2) is io.reactivex.Single, as in the
 * RxJava 2 code of bluetooth/BluetoothCallable.java. Storage and grants take no type argument: the app extends them
 * without one.
 */
package de.rheinfabrik.heimdall2.grants;

/** The resource owner password credentials grant (RFC 6749, section 4.3): the user's name and password buy a token. */
public abstract class OAuth2ResourceOwnerPasswordCredentialsGrant extends OAuth2AccessTokenGrant {

    public static final String GRANT_TYPE = "password";

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
