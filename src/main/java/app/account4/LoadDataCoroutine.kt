/*
 * Requests an Ixsafen SDK token and posts it as an OpenRoute event, which makes the activity start
 * the capture flow. If the request fails, the default snackbar is posted instead.
 */
package app.account4

import app.ui.event.OpenRoute
import app.util.lazy.ActionOptions

suspend fun loadData(viewModel: AccountViewModel) {
    val ixsafenApi = viewModel.ixsafenApi

    // A null result from callSafely goes to the snackbar branch below.
    viewModel.errorHandler.callSafely(null) {
        viewModel.tokenProvider.A().let { authResult ->
            ixsafenApi.createIxsafenSdkToken(
                "com.example.app",
                authResult
            ).token
        }
    }?.let {
        viewModel.postNavigation(
            OpenRoute(it)
        )
    } ?: viewModel.run {
        postSnackbar(ActionOptions())
    }
}

/** [loadData] as the coroutine block that the driver-licence conditions binding launches in the view model's scope. */
class LoadDataCoroutine(private val viewModel: AccountViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadData(viewModel)
}
