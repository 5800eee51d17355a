/*
 * Forwards each boolean event from the registration view model to a RedemptionResultCollector
 * bound to the navigation controller, suspending the caller while collection runs.
 */
package app.auth.flow

import androidx.navigation.NavHostController
import app.clock.LiteRuntimeException
import app.community.RedemptionResultCollector
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity

// Collects the view model's boolean events with the navigation controller.
class RegisterEventCollector(
    private val activity: RegistrationActivity,
    private val navController: NavHostController,
) {

    suspend fun run() {
        RegistrationActivity.getViewModel(activity).booleanEvents.collect(RedemptionResultCollector(navController, 9))
        // Reached only if that event flow completes.
        throw LiteRuntimeException(12)
    }
}
