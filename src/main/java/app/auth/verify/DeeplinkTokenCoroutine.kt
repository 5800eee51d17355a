/*
 * Asks the link handler to reset the password, then continues confirmation or reports failure.
 */
package app.auth.verify

suspend fun deeplinkTokenCoroutine(viewModel: VerifyViewModel, token: String) {

    viewModel.deeplinkHandler.resetPassword(token).onSuccess {
        passwordTokenCoroutine(viewModel, token)
    }.onFailure(VerifyFailCallback(viewModel, 1))
}
