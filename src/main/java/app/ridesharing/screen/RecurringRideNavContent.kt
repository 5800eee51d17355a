/*
 * Chooses one of three destination bodies by screenKind. Kind 0 decodes the oneWayTrip and
 * roundTrip JSON arguments and shows RecurringRideScreen, and kind 1 shows ride details for the
 * activity's rideId. Any other kind shows the delete dialog. When the value a branch requires is
 * missing, it calls finishIfNotSaved on the activity and composes nothing.
 */
package app.ridesharing.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.callback.ActivityCallback
import app.dialog.DeleteRideDialog
import app.navigation.NavigationAction
import app.ridesharing.details.RideDetailsScreen
import app.ridesharing.form.ManageRecurringRideViewModel
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model.RecurringRideArgument

class RecurringRideNavContent(
    private val activity: ManageRecurringRideActivity,
    private val navController: NavHostController,
    private val screenKind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        when (screenKind) {
            // Recurring ride
            0 -> {
                // A missing bundle or key skips the converter and leaves the trip null, and the
                // nullable cast also accepts a null result from fromJson.
                val oneWayTrip = backStackEntry.arguments?.getString("oneWayTrip")
                    ?.let { activity.argumentConverter.fromJson(it) as RecurringRideArgument? }
                val roundTrip = backStackEntry.arguments?.getString("roundTrip")
                    ?.let { activity.argumentConverter.fromJson(it) as RecurringRideArgument? }
                // Only the one-way trip is required. A bundle holding just oneWayTrip still shows
                // the screen, with null passed for the round trip.
                if (oneWayTrip == null) {
                    activity.finishIfNotSaved(navController)
                } else {
                    RecurringRideScreen(
                        null,
                        oneWayTrip,
                        roundTrip,
                        ActivityNavigationAction(activity, navController, 4),
                        ActivityAction(activity, 2),
                        ActivityCallback(activity, 14),
                        composer,
                        576,
                    )
                }
            }
            // Ride details
            1 -> {
                // Without a ride id there is nothing to show, so this falls back to
                // finishIfNotSaved just like a missing trip.
                if (activity.rideId != null) {
                    val rideId = activity.rideId!!
                    RideDetailsScreen(
                        rideId,
                        activity.rideDetailsActions,
                        activity::onOriginDestinationInputClick,
                        NavigationAction(navController, 16),
                        ActivityNavigationAction(activity, navController, 5),
                        composer,
                        0,
                    )
                } else {
                    activity.finishIfNotSaved(navController)
                }
            }
            // Delete ride.
            else -> {
                // The dialog uses the activity's shared viewModel rather than the one-way or
                // recurring view models.
                val viewModel = activity.viewModel
                // Confirming calls onDeleteClick on that view model through handler kind 1, and
                // the other action is ActivityNavigationAction code 6.
                DeleteRideDialog(
                    RideScreenClickHandler(
                        0,
                        viewModel,
                        ManageRecurringRideViewModel::class.java,
                        "onDeleteClick",
                        "onDeleteClick()V",
                        0,
                        1,
                    ),
                    ActivityNavigationAction(activity, navController, 6),
                    composer,
                    0,
                )
            }
        }
    }
}
