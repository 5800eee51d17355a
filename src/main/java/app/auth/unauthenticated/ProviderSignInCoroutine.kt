package app.auth.unauthenticated

import app.auth.result.AuthCredentialWrapper
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity

/**
 * A helper class to encapsulate the logic for social and third-party provider sign-ins.
 */
class ProviderSignInCoroutine(
    private val activity: UnauthenticatedActivity,
    private val providerId: String,
    private val email: String,
    private val credentials: AuthCredentialWrapper,
    private val idToken: String,
) {
    suspend fun run() {
        // Returns early when already signed in, skipping confirmation and result handling.
        if (activity.authenticationService.authProvider.isSignedIn()) return

        // Its result goes straight to LoginResultSuspend with the same providerId.
        val result = activity.authenticationService.confirmEmailWithActivity(
            activity = activity,
            providerId = providerId,
            email = email,
            credentials = credentials,
            idToken = idToken,
        )

        app.auth.unauthenticated.LoginResultSuspend(result, providerId)
    }
}
