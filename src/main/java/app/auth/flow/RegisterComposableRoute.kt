/*
 * Renders a registration destination inside a navigation graph. It reads the registration view
 * model's UI state as Compose state and hands the email and consent errors to SignInSheet, with
 * closing wired to pop the back stack.
 */
package app.auth.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.ui.SignInSheet
import app.dispatch.ContinuityDispatch
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity

// Register route content: shows the sign-in sheet for the current registration state.
class RegisterComposableRoute(
    private val activity: RegistrationActivity,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(@Suppress("unused") scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // collectAsState keeps a subscription while this composable stays composed, so each new
        // state value recomposes the sheet.
        val state = RegistrationActivity.getViewModel(activity).uiStateFlow.collectAsState()

        // The second argument is always null here.
        SignInSheet(
            state.value.email,
            null,
            state.value.consentErrors,
            ContinuityDispatch(14, activity, state),
            navController::popBackStack,
        )
    }
}
