package app.auth2

import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.R

internal suspend fun CollectAndNotify(viewModel: AuthViewModel) {

    val flow = viewModel.authService.accountProvider.syncAccount()
    // The snackbar shows only on success, but the busy flag comes down either way (a minute later).
    if (flow.isSuccess()) {
        viewModel.postSnackbar(
            ActionOptions(R.string.verify_email),
        )
    }
    ResetFlagAfterDelay(viewModel)
}
