/*
 * Acts on the mode of an email action link. Email verification refreshes the user and reports
 * VERIFY_SUCCESS, or VERIFY_FAIL through VerifyFailCallback. Password reset checks the reset code,
 * and if a token comes back it stores the token and moves to PW_RESET. A null mode or any other
 * mode returns without changing state.
 */
package app.auth.verify

import app.auth5.EmailActionHandler
import app.delegate.VerifyStatus

suspend fun verifyDeeplinkCoroutine(
    deeplinkHandler: EmailActionHandler,
    viewModel: VerifyViewModel
) {
    when (deeplinkHandler.actionMode() ?: return) {

        EmailActionMode.VERIFY_EMAIL -> {
            val result = deeplinkHandler.verifyEmail()
            if (result.isSuccess) {
                viewModel.authenticationProvider.refreshUser(true)
                viewModel.updateState(VerifyStatus.VERIFY_SUCCESS)
            }
            result.onFailure(VerifyFailCallback(viewModel, 0))
        }

        EmailActionMode.RESET_PASSWORD -> {
            val passwordToken = deeplinkHandler.verifyResetCode()

            if (passwordToken != null) {
                viewModel.passwordToken = passwordToken
                viewModel.updateState(VerifyStatus.PW_RESET)
            } else {
                // A rejected reset code reports VERIFY_FAIL, not PW_RESET_FAIL, so the
                // verification-failure texts are shown.
                viewModel.updateState(VerifyStatus.VERIFY_FAIL)
            }
        }

        else -> return
    }
}
