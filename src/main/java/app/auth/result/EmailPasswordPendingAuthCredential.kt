/*
 * Credential wrapper holding a plain email and password pair.
 */
package app.auth.result

data class EmailPasswordPendingAuthCredential(
    val email: String,
    val password: String
) : AuthCredentialWrapper
