package app.auth.result

/** Why an e-mail/password sign-in failed. */
enum class AuthError {
    USER_NOT_FOUND,
    INVALID_CREDENTIALS,
    ACCOUNT_ALREADY_EXISTS,
    UNSPECIFIED;

    companion object {
        /** The name the account repository compares with: wrong e-mail or password. */
        val AUTHENTICATION_FAILED = INVALID_CREDENTIALS
    }
}
