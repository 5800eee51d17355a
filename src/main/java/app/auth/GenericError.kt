/*
 * Data class implementing AuthError, holding a message and two flags.
 */
package app.auth

data class GenericError(
    val message: String,
    val isResendButtonVisible: Boolean,
    val isError: Boolean,
) : AuthError
