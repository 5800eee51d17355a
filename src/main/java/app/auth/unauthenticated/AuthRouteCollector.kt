/*
 * Collects the view model's loginSuccess flow and hands each emitted value to a RouteNavigator
 * built from the nav controller and the live back-stack entry state; collect suspends for as long
 * as the flow is being collected.
 */
package app.auth.unauthenticated

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import routing.RouteNavigator

internal class AuthRouteCollector(
    private val activity: UnauthenticatedActivity,
    private val navController: NavHostController,
    private val loginState: State<NavBackStackEntry?>,
) {
    suspend fun collect() {
        activity.viewModel.loginSuccess.collect(RouteNavigator(navController, loginState))
    }
}
