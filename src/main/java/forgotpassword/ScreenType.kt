package forgotpassword

/**
 * Which screen of the password-reset flow is shown: the e-mail input, the request in progress, the
 * confirmation that the mail was sent, or the failure.
 */
enum class ScreenType {
    RESET_PW,
    PW_RESET_IN_PROGRESS,
    PW_RESET_SUCCESS,
    PW_RESET_FAILED,
}
