package app.delegate

/**
 * Where the e-mail action deep link (VerifyViewModel) stands: the address check running, succeeded or failed; the
 * password reset opened (the code verified), sending the new password, succeeded or failed. DeeplinkStateObserver
 * swaps the fragments by it; the bindings show progress and the result from it.
 */
enum class VerifyStatus {
    VERIFYING,
    VERIFY_SUCCESS,
    VERIFY_FAIL,
    PW_RESET,
    PW_RESET_IN_PROGRESS,
    PW_RESET_SUCCESS,
    PW_RESET_FAIL,
}
