package app.account

/** The session state an [AccountProvider] reports. */
sealed class AuthState {
    /** Nothing to report: the session can go on. */
    object Unknown : AuthState()

    /** Nobody is signed in. */
    object NoUserState : AuthState()

    /** Signed in, but the e-mail address is not confirmed yet. */
    data class AuthEmailState(val email: String?) : AuthState()
}

typealias AuthStateUnknown = AuthState.Unknown
typealias NoUserState = AuthState.NoUserState
typealias AuthEmailState = AuthState.AuthEmailState

/** Why a registration failed. */
enum class AuthErrorCode {
    INVALID_EMAIL,
    WEAK_PASSWORD,
    EMAIL_ALREADY_IN_USE,
    REGISTRATION_CODE_INVALID,
    EMAIL_CONFIRMATION_FAILED,
    UNSPECIFIED,
}

/** Why a password change failed. */
enum class PasswordErrorCode {
    INVALID_USER,
    INVALID_CREDENTIALS,
    WEAK_PASSWORD,
    UNSPECIFIED,
}

/** Why a password-reset request failed. */
enum class PasswordResetError {
    UNSPECIFIED,
}
