/*
 * Loads the account state and posts a request_again_text snackbar if loading fails. It passes the
 * result to setUpdateState, then clears busy for sixty seconds before setting it back to true.
 */
package app.auth
import com.quavatra.android.fluidhub.R

import app.util.lazy.ActionOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class TimeoutJob(private val viewModel: AuthViewModel) {
    suspend fun run(scope: CoroutineScope) {


        val result = viewModel.authenticationService.accountProvider.loadState()

        if (result.isFailure()) {

                viewModel.postSnackbar(
                    ActionOptions(
                        R.string.request_again_text
                    )
                )
            }
        // Runs for failed results too, after the snackbar has been posted.
        result.handle(viewModel::setUpdateState)

        viewModel.busy.value = false
                // 1 minute
                delay(60.seconds)
                viewModel.busy.value = true
    }
}
