package app.auth.flow

import androidx.lifecycle.viewModelScope
import app.auth.result.AuthCredentialWrapper
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity
import kotlinx.coroutines.launch

// Stops when the provider check returns true; otherwise registers and passes the result to the view model.
class RegisterSubmitJob(
    private val activity: RegistrationActivity,
    private val email: String,
    private val password: String,
    private val request: AuthCredentialWrapper,
) {

    suspend fun run() {
        // Returns without registering when already authenticated, and the view model then gets
        // nothing.
        if (activity.authenticationService.authProvider.isAuthenticated()) return
        val result = activity.authenticationService.getAuthCredentialFlow(activity, email, password, request, null)
        val viewModel = RegistrationActivity.getViewModel(activity)
        // Launched in the view model's scope, so handling the result outlives this job's coroutine
        // until the view model is cleared.
        viewModel.viewModelScope.launch { CoroutineTask(result, viewModel).run() }
    }
}
