/*
 * Runs a provider sign-in. It returns at once if the auth provider already reports a signed-in
 * user. Otherwise it asks the authentication service to confirm the email through the activity and
 * hands the result to LoginResultSuspend.
 */
package app.auth.unauthenticated

import androidx.lifecycle.viewModelScope
import app.auth.result.AuthCredentialWrapper
import kotlinx.coroutines.launch
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity

/**
 * A helper class to encapsulate the logic for social and third-party provider sign-ins.
 */
class ProviderSignInCoroutine(
    private val activity: UnauthenticatedActivity,
    private val providerId: String,
    private val email: String?,
    private val credentials: AuthCredentialWrapper?,
    private val idToken: String?,
) {
    suspend fun run() {
        if (activity.viewModel.authenticationService.authProvider.isSignedIn()) return

        val result = activity.viewModel.authenticationService.confirmEmailWithActivity(
            activity,
            providerId,
            email,
            credentials,
            idToken,
        )

        // Launching in viewModelScope ties result handling to the view model rather than to the
        // coroutine calling run.
        activity.viewModel.viewModelScope.launch(block = LoginResultSuspend(result, activity.viewModel, providerId))
    }
}
