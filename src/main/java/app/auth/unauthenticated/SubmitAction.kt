/*
 * A submit callback that calls the activity's handleNavigation with the email fixed at
 * construction, the nav controller and the back-stack entry read when invoked. Both kind branches
 * make the same call, so kind does not change the outcome.
 */
package app.auth.unauthenticated

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity

internal class SubmitAction(
    private val activity: UnauthenticatedActivity,
    private val email: String,
    private val navController: NavHostController,
    private val stateHolder: State<NavBackStackEntry?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.handleNavigation(email, navController, stateHolder.value)
            }
            else -> {
                activity.handleNavigation(email, navController, stateHolder.value)
            }
        }
    }
}
