package app.auth3

import app.auth.result.AuthProvider

/**
 * Exposes the injected AuthProvider as a public val and defines nothing else.
 */
class AuthGateway(
    val authProvider: AuthProvider
) {
    /** The authorization header for a backend call ("Bearer …"), null when nobody is signed in. */
    suspend fun A(): String? = authProvider.getAuthorizationHeader(false)

    // The names the repositories use for A().

    suspend fun getAuthToken(): String? = A()

    suspend fun getAccessToken(): String? = A()

    suspend fun getToken(): String? = A()

    suspend fun provideToken(): String? = A()

    suspend fun callNonCancellable(): String? = A()

    /** The header wrapped in a result; null when nobody is signed in. */
    suspend fun getAuthTokenResultAll(): AuthTokenResult? = A()?.let { AuthTokenResult(it) }

    /** Runs [block] with the current header (null when nobody is signed in). */
    suspend fun withValidatedAccessToken(key: Any?, block: suspend (String?) -> Any?): Any? = block(A())

    /** The gateway itself, under the names token readers use. */
    val client: AuthGateway get() = this

    val tokenSource: AuthGateway get() = this

    /** The header, renewed first when [isFresh]. */
    suspend fun load(isFresh: Boolean): String? = authProvider.getAuthorizationHeader(isFresh)

    suspend fun fetchToken(isFresh: Boolean): String? = load(isFresh)
}

/** An authorization header handed out by [AuthGateway.getAuthTokenResultAll]. */
data class AuthTokenResult(val token: String)

/** `tokenProvider()`: the authorization header, as [AuthGateway.A]. */
suspend operator fun AuthGateway.invoke(): String? = A()
