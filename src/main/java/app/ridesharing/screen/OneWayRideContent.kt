/*
 * Renders the one-way ride form. On entering composition it launches ApplyInitialInputEffect,
 * which loads the previous editor's input into the one-way editor. It then collects the one-way
 * view model's state and passes every field into RideForm. Edits flow back through
 * oneWayRideActions callbacks, swapping endpoints goes through RideScreenClickHandler kind 0, and
 * the start and end callbacks are paired with ActivityNavigationAction codes 2 and 3.
 */
package app.ridesharing.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.effect.launchedEffect
import app.flow.collectState
import app.ridesharing.form.ManageRecurringRideViewModel
import app.ridesharing.form.OneWayRideActions
import app.ridesharing.form.OneWaySaveButtonState
import app.ridesharing.form.RideForm
import app.ridesharing.state.ManageRecurringRideViewState
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity

class OneWayRideContent(
    private val activity: ManageRecurringRideActivity,
    private val navController: NavHostController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The input copy is launched from composition, and its refreshState call publishes a new
        // state that the collection below picks up on recomposition.
        launchedEffect(composer, Unit, ApplyInitialInputEffect(activity))
        // The cast assumes the state holds a ManageRecurringRideViewState, and any other value
        // throws ClassCastException.
        val value = collectState(
            (activity.oneWayRideViewModel as ManageRecurringRideViewModel).state,
            composer,
        ).value as ManageRecurringRideViewState
        // The title id differs from the recurring form's, while the save button id below is the
        // same one that form uses.
        val title = com.google.firebase.components.i.K(2131888370, composer)
        val saveButtonText = com.google.firebase.components.i.K(2131888332, composer)
        // Read once into a local, so every bound reference below targets the same actions
        // instance.
        val oneWayRideActions = activity.oneWayRideActions
        // After the category come the save button state, two fixed false flags and an empty list,
        // then the input callbacks, the one-way defaults and the start and end callbacks, each
        // followed by its navigation action.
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
            OneWaySaveButtonState(value.isSaveButtonEnabled, value.isSaveButtonLoading),
            false,
            false,
            emptyList(),
            activity::onOriginDestinationInputClick,
            RideScreenClickHandler(
                0,
                oneWayRideActions,
                OneWayRideActions::class.java,
                "onSwapEndpointsClick",
                "onSwapEndpointsClick()V",
                0,
                0,
            ),
            oneWayRideActions::onRideDayClick,
            oneWayRideActions::onTimeUpdate,
            oneWayRideActions::onTitleUpdate,
            oneWayRideActions::onRideInfoUpdate,
            oneWayRideActions::onCategorySelected,
            RideFormDefaults.oneWayRide,
            RideFormCallbacks.oneWayRideStart,
            ActivityNavigationAction(activity, navController, 2),
            RideFormCallbacks.oneWayRideEnd,
            ActivityNavigationAction(activity, navController, 3),
            composer,
            294912,
            438,
            3126,
        )
    }
}
