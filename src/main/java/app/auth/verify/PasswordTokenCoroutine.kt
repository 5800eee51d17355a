package app.auth.verify

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun passwordTokenCoroutine(viewModel: VerifyViewModel, password: String) {

    viewModel.passwordToken?.also {
        viewModel.authenticationProvider.confirmPasswordReset(it, password)
    }

    // Session state is cleared even when no password token was stored.
    withContext(Dispatchers.Main) {
        appStateCoroutine(viewModel)
    }
}
