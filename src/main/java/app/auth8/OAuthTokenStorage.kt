package app.auth8

import app.logging.ExceptionReporter
import app.prefs.guest.GuestModePrefs
import com.google.gson.Gson
import de.rheinfabrik.heimdall2.OAuth2AccessToken
import de.rheinfabrik.heimdall2.OAuth2AccessTokenStorage
import io.reactivex.Single

/**
 * Keeps the token of the OAuth password-grant sign-in as JSON under "OAuth2AccessToken" in the sensitive
 * preferences. This is the token-storage variant (kind 2) of the merged app/flow/ResponseAdapter, whose other
 * variants are camera and text-selection library code.
 */
class OAuthTokenStorage(private val sensitiveSharedPreferences: GuestModePrefs) : OAuth2AccessTokenStorage {

    /** A missing key and unparseable JSON both give an error with [MissingTokenException]; parse failures are reported. */
    override fun getStoredAccessToken(): Single<OAuth2AccessToken> {
        val string = sensitiveSharedPreferences.preferences.getString(KEY, null)
        val token = string?.let {
            try {
                Gson().fromJson(it, OAuth2AccessToken::class.java)
            } catch (e: Exception) {
                ExceptionReporter.reportDebug(e)
                null
            }
        }
        return if (token != null) Single.just(token) else Single.error(MissingTokenException())
    }

    /** Checks only that the key exists, so a stored string that fails to parse still counts as a token. */
    override fun hasAccessToken(): Single<Boolean> =
        Single.just(sensitiveSharedPreferences.preferences.getString(KEY, null) != null)

    override fun storeAccessToken(token: OAuth2AccessToken) {
        sensitiveSharedPreferences.preferences.edit().putString(KEY, Gson().toJson(token)).apply()
    }

    override fun removeAccessToken() {
        sensitiveSharedPreferences.preferences.edit().remove(KEY).apply()
    }

    private companion object {
        const val KEY = "OAuth2AccessToken"
    }
}

/** Nobody signed in with a password grant: no token is stored. */
class MissingTokenException : Exception("No OAuth2 access token stored")

/** The name the token coroutine catches [MissingTokenException] under. */
typealias AppStateProvider = MissingTokenException
