/*
 * Renders the edit screen for one ride from the activity's view model state. One effect loads the
 * ride and shows it again with each community list. Another finishes the activity once a save is
 * reported, and back presses close an open overlay first. Active and saving states draw the edit
 * screen with an optional black overlay sheet, FilterStyledLegContinuation draws only an icon box,
 * and any other state draws nothing.
 */
package app.ridesharing.edit

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.datetime.DateTimeSection
import app.geo.Endpoint
import app.trip.classification.RoutePoint
import app.ui.event.AddressSearchWithResult
import app.ui.common.AlignedIconBox
import app.ui.screens.EditRideScreen
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity
import kotlinx.coroutines.launch

@Composable
fun EditRideContent(
    activity: EditRideActivity,
    rideId: String,
    launcher: ActivityResultLauncher<Intent>
) {
    // Collected with lifecycle awareness, so updates pause while the activity is below started and
    // each recomposition reads the latest value.
    val state = activity.viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once when entering composition, not on recomposition; the fetch
    // runs in this effect's scope and is cancelled when it leaves composition.
    LaunchedEffect(Unit) {
        val viewModel = activity.viewModel
        val id = rideId
        launch {
            val ride = viewModel.rideSharingProvider.getRide(id)

            // A missing ride ends this coroutine without changing the state, so nothing is shown
            // for it.
            if (ride == null) return@launch

            val communities = viewModel.communitiesProvider.communityFlow()

            // collect does not return while the flow keeps emitting; every new community list
            // calls showRide again with the same ride fetched above.
            communities.collect { viewModel.showRide(ride, it) }
        }
    }
    LaunchedEffect(Unit) {
        // Only true events finish the activity; false events are ignored and collection goes on.
        activity.viewModel.events.collect { saved -> if (saved) activity.finish() }
    }
    // Replaces default back handling while this is composed: an open overlay closes, else the
    // activity finishes.
    BackHandler { if (state.value.showDatePicker || state.value.showError) activity.viewModel.closeOverlay() else activity.finish() }

    // The branch is chosen once from this snapshot, while the inner reads go back to state.value.
    val value = state.value
    if (value is ActiveState || value is SavingState) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Each callback is one RideSharingViewModel method; arguments are positional, so their
            // order must match EditRideScreen.
            EditRideScreen(
                null,
                state.value,
                activity.onBackPressedDispatcher::onBackPressed,
                activity.viewModel::updateRide,
                activity.viewModel::switchLocations,
                { inputType: Any? ->
                    // Only ORIGIN and DESTINATION are handled; any other point throws.
                    val endpoint = when (inputType as RoutePoint) {
                        RoutePoint.ORIGIN -> Endpoint.ORIGIN
                        RoutePoint.DESTINATION -> Endpoint.DESTINATION
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The chosen address comes back through launcher, so its result is handled
                    // wherever launcher was registered, not here.
                    activity.navigator.navigate(AddressSearchWithResult(launcher = launcher, searchType = endpoint))
                },
                activity.viewModel::updateMessage,
                activity.viewModel::onCommunityClicked,
                activity.viewModel::toggleDatePicker,
                activity.viewModel::onCategorySelected
            )

            // Overlay sheet for the date picker or the activity's own sheet content
            if (state.value.showDatePicker || state.value.showBottomSheet) {
                // Background comes before padding and clip, so black fills the whole box while the
                // content is clipped to rounded top corners below a 2 dp black strip.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                        .padding(top = 2.dp)
                        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                ) {
                    // When both flags are set, the date picker wins over the sheet content.
                    if (state.value.showDatePicker) {
                        val departureTime = state.value.ride?.departureTime

                        // With no departure time the overlay stays an empty black box.
                        if (departureTime != null) {
                            DateTimeSection(
                                departureTime.toLocalDateTime(),
                                null,
                                activity.viewModel::onDateTimePicked,
                            )
                        }
                    } else {
                        activity.EditRideScreen()
                    }
                }
            }
        }
    } else if (value == FilterStyledLegContinuation) {
        AlignedIconBox(Modifier.fillMaxSize())
    }
}
