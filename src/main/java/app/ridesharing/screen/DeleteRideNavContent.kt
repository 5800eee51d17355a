/*
 * Composable body of a navigation destination whose behaviour is fixed by screenKind at
 * construction. Kind 0 shows a loading screen, and both its close action and the system back press
 * go to ActivityAction instances with codes 3 and 4. Any other kind starts ConfirmationEffect and
 * shows a confirmation screen whose click finishes the activity.
 */
package app.ridesharing.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.backpress.BackPressHandler
import app.confirmation.ConfirmationScreen
import app.dialog.LoadingScreen
import app.effect.launchedEffect
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity

/**
 * Takes the shape of a navigation destination's content lambda, with the composer and changed
 * flags passed explicitly.
 */
class DeleteRideNavContent(
    private val activity: ManageRecurringRideActivity,
    private val screenKind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        when (screenKind) {
            0 -> {
                LoadingScreen(
                    onClose = ActivityAction(activity, 3),
                    composer = composer,
                    changed = 0,
                )
                // Registered next to the loading screen, so back presses are routed to the
                // activity action while the screen is shown.
                BackPressHandler(ActivityAction(activity, 4), composer, 0)
            }
            else -> {
                // Keyed on Unit, so the effect is tied to this destination entering composition
                // and is not restarted by a changing key.
                launchedEffect(composer, Unit, ConfirmationEffect(activity))
                // The handler is a reference to ManageRecurringRideActivity.finish with kind 2, so
                // its click finishes the activity.
                ConfirmationScreen(
                    RideScreenClickHandler(
                        0,
                        activity,
                        ManageRecurringRideActivity::class.java,
                        "finish",
                        "finish()V",
                        0,
                        2,
                    ),
                    composer,
                    0,
                )
            }
        }
    }
}
