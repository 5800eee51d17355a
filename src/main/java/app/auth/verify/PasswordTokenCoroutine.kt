package app.auth.verify

import app.delegate.VerifyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun passwordTokenCoroutine(viewModel: VerifyViewModel, password: String) {

    val result = viewModel.passwordToken?.let {
        viewModel.authenticationProvider.confirmPasswordReset(it, password)
    }

    // The result screen shows the outcome; session state is cleared even when no password token
    // was stored.
    withContext(Dispatchers.Main) {
        viewModel.updateState(if (result?.isSuccess() == true) VerifyStatus.PW_RESET_SUCCESS else VerifyStatus.PW_RESET_FAIL)
        appStateCoroutine(viewModel)
    }
}
