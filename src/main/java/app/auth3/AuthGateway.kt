package app.auth3

import app.auth.result.AuthProvider

/**
 * Exposes the injected AuthProvider as a public val and defines nothing else.
 */
class AuthGateway(
    val authProvider: AuthProvider
)
