/*
 * Renders the recurring ride form with the same RideForm as the one-way screen. It restores input
 * through RestoreRecurringInputEffect, reads the recurring view model's state and binds the edit
 * callbacks to recurringRideActions. Swap endpoints is a plain bound reference here rather than a
 * RideScreenClickHandler. The trailing callbacks use NavigationAction code 15 and
 * ActivityNavigationAction code 1, and the last one finishes the activity.
 */
package app.ridesharing.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.effect.launchedEffect
import app.flow.collectState
import app.navigation.NavigationAction
import app.ridesharing.form.ManageRecurringRideViewModel
import app.ridesharing.form.RecurringSaveButtonState
import app.ridesharing.form.RideForm
import app.ridesharing.state.ManageRecurringRideViewState
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity

class RecurringRideContent(
    private val activity: ManageRecurringRideActivity,
    private val navController: NavHostController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Keyed on Unit, so the restore runs when the destination enters composition and is not
        // driven by a changing key.
        launchedEffect(composer, Unit, RestoreRecurringInputEffect(activity))
        // A state value that is not a ManageRecurringRideViewState makes this cast throw.
        val value = collectState(
            (activity.recurringRideViewModel as ManageRecurringRideViewModel).state,
            composer,
        ).value as ManageRecurringRideViewState
        // Only the title id differs from the one-way form, and the save label id is shared.
        val title = com.google.firebase.components.i.K(2131888310, composer)
        val saveButtonText = com.google.firebase.components.i.K(2131888332, composer)
        val recurringRideActions = activity.recurringRideActions
        // Unlike the one-way form, the tail pairs the recurring defaults with NavigationAction 15
        // and ActivityNavigationAction 1, then ends with activity::finish instead of a second
        // navigation action.
        RideForm(
            title,
            saveButtonText,
            value.origin,
            value.destination,
            value.rideDays,
            value.time,
            value.title,
            value.rideInfo,
            value.category,
            RecurringSaveButtonState(value.isSaveButtonEnabled, value.isSaveButtonLoading),
            false,
            false,
            emptyList(),
            activity::onOriginDestinationInputClick,
            recurringRideActions::onSwapEndpointsClick,
            recurringRideActions::onRideDayClick,
            recurringRideActions::onTimeUpdate,
            recurringRideActions::onTitleUpdate,
            recurringRideActions::onRideInfoUpdate,
            recurringRideActions::onCategorySelected,
            RideFormDefaults.recurringRide,
            NavigationAction(navController, 15),
            ActivityNavigationAction(activity, navController, 1),
            RideFormCallbacks.recurringRide,
            activity::finish,
            composer,
            294912,
            438,
            3078,
        )
    }
}
