/*
 * Subscribes to the registration activity's view model events and hands each one to a
 * RedemptionResultCollector bound to the nav controller.
 */
package app.auth.flow

import app.community.RedemptionResultCollector
import androidx.navigation.NavController
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity

class RegistrationCollector(
    private val activity: RegistrationActivity,
    private val navController: NavController
) {

    /**
     * The Nothing return type means collect never completes normally here; the call ends only by
     * an exception such as cancellation of the calling coroutine.
     */
    suspend fun collectRegistration(): Nothing {
        val viewModel = RegistrationActivity.getViewModel(activity)
        val redemptionCollector = RedemptionResultCollector(navController, 8)
        viewModel.events.collect(redemptionCollector)
    }
}
