package app.auth2

import app.coroutine.SwitchLambda
import app.lambda.StatefulFlag
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.R

private suspend fun CollectAndNotify(viewModel: AuthViewModel) {

    val flow = viewModel.authService.accountProvider.fetch()
    SwitchLambda(viewModel, 16).invoke()
    // The snackbar shows only on success, but onComplete gets the flag either way.
    if (flow.isSuccess()) {
        viewModel.postSnackbar(
            options = ActionOptions(actionMessageResId = R.string.verify_email),
        )
    }
    flow.onComplete(StatefulFlag(viewModel, 7))
}
