/*
 * Collects the view model's userSession flow and passes each value to a SessionNavigator over the
 * nav controller, suspending while collection runs.
 */
package app.auth.unauthenticated

import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import navigation.SessionNavigator

internal class AuthStateCollector(
    private val activity: UnauthenticatedActivity,
    private val navController: NavHostController,
) {
    suspend fun collect() {
        activity.viewModel.userSession.collect(SessionNavigator(navController))
    }
}
