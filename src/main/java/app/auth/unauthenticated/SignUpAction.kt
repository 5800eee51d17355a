/*
 * A sign-up callback that calls the activity's handleNavigation with no email, the nav controller
 * and the current back-stack entry. Both kind branches make the same call.
 */
package app.auth.unauthenticated

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity

internal class SignUpAction(
    private val activity: UnauthenticatedActivity,
    private val navController: NavHostController,
    private val stateHolder: State<NavBackStackEntry?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Reading stateHolder.value at invoke time, not at construction, passes the entry
                // that is current when clicked.
                activity.handleNavigation(null, navController, stateHolder.value)
            }
            else -> {
                activity.handleNavigation(null, navController, stateHolder.value)
            }
        }
    }
}
