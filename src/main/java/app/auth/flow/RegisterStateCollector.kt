/*
 * Hands each navigation event from the registration view model to an AccountSuspendLambda holding
 * the navigation controller and activity, suspending the caller while collection runs.
 */
package app.auth.flow

import androidx.navigation.NavHostController
import app.account.AccountSuspendLambda
import app.clock.LiteRuntimeException
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity

// Collects the view model's navigation events with the navigation controller and activity.
class RegisterStateCollector(
    private val activity: RegistrationActivity,
    private val navController: NavHostController,
) {

    suspend fun run() {
        RegistrationActivity.getViewModel(activity).navigationEvents.collect(
            AccountSuspendLambda(19, navController, activity),
        )
        // Reached only if navigationEvents completes; normal completion becomes an exception.
        throw LiteRuntimeException(12)
    }
}
