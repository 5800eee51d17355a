/*
 * Renders one destination of the create-ride navigation graph, chosen by the fixed screenIndex
 * given at construction. Index 0 shows the date selection screen and index 1 calls
 * com.google.firebase.components.i.e. Both receive values read from stateHolder together with view
 * model update methods, so edits go to activity.viewModel and come back through the observed
 * state. Every other index builds the outbound and return ride offers from that same state and
 * shows them in RideSharingScreen.
 */
package app.booking.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.activity.ActivityAction
import app.duration.DurationFormatter
import app.pickdate.DateSelectionScreen
import ridesharing.ui.RideSharingScreen
import app.util.appColor
import app.util.getSelectedContactMedia
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate

/**
 * Content of the create-ride navigation destinations; [screenIndex] selects which one is shown.
 */
class CreateRideNavGraphContent(
    val navController: NavHostController,
    val activity: CreateRideActivity,
    val stateHolder: State<CreateRideUiState>,
    val screenIndex: Int, // which composable() block
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backstackEntry: NavBackStackEntry) {
        // Only 0 and 1 are matched explicitly; any other index, such as 2 or -1, falls through to
        // the offer screen.
        when (screenIndex) {
            0 -> {
                // The current dates, trip type and times are passed in alongside the view model
                // methods that change them, so a change made on this screen comes back here as a
                // new state value.
                DateSelectionScreen(
                    navController::popBackStack,
                    CreateRideNavigationAction(activity, navController, 0),
                    stateHolder.value.selectedDates,
                    stateHolder.value.tripType,
                    stateHolder.value.departureTime,
                    stateHolder.value.returnTime,
                    activity.viewModel::updateDate,
                    activity.viewModel::updateTripType,
                    activity.viewModel::updateDepartureTime,
                    activity.viewModel::updateReturnTime,
                )
            }
            1 -> {
                // A missing origin or destination is passed as an empty name rather than null, and
                // the navigation action carries index 1 to match this branch.
                com.google.firebase.components.i.e(
                    stateHolder.value.origin?.name ?: "",
                    stateHolder.value.destination?.name ?: "",
                    stateHolder.value.message,
                    stateHolder.value.communities,
                    stateHolder.value.termsOfServiceUrl,
                    stateHolder.value.acceptedTerms,
                    activity.viewModel::updateAcceptedTerms,
                    stateHolder.value.hasDriversLicense,
                    activity.viewModel::updateHasDriversLicense,
                    navController::popBackStack,
                    CreateRideNavigationAction(activity, navController, 1),
                    stateHolder.value.tripType,
                    stateHolder.value.selectedDateTimeList,
                    activity.viewModel::updateDepartureTimeVisibility,
                    activity.viewModel::updateReturnTimeVisibility,
                    stateHolder.value.isCheckingMetamodel,
                )
            }
            else -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(appColor(R.color.color_card_background), RectangleShape)
                ) {
                    val state = stateHolder.value
                    // Only entries whose departure time is visible count as outbound dates; for
                    // entries flagged true, false, true the list holds the first and third dates.
                    val departureTimes = state.selectedDateTimeList
                        .filter { it.isDepartureTimeVisible }
                        .map { it.date }
                    val departureTime = state.departureTime
                    val startCommunityId = state.origin?.locationId
                    val targetCommunityId = state.destination?.locationId

                    // The outbound offer exists only when there is at least one visible date, a
                    // departure time and both location ids; if any is missing, for example no
                    // departure time, it is null even though dates were picked.
                    val departure = if (departureTimes.isNotEmpty()
                        && departureTime != null
                        && startCommunityId != null
                        && targetCommunityId != null
                    ) {
                        // Message, selected contact media and category come from the same state
                        // for both offers, so the two legs differ only in direction, time and
                        // dates.
                        RideSharingOffersCreate(
                            startCommunityId,
                            targetCommunityId,
                            DurationFormatter.formatTime(departureTime),
                            departureTimes,
                            state.message,
                            state.getSelectedContactMedia(),
                            state.category,
                        )
                    } else {
                        null
                    }

                    // The return trip goes from the destination back to the origin.
                    val returnState = stateHolder.value
                    val returnTimes = returnState.selectedDateTimeList
                        .filter { it.isReturnTimeVisible }
                        .map { it.date }
                    val returnTime = returnState.returnTime
                    // Origin and destination ids are swapped here, so a ride from A to B yields a
                    // return offer from B to A.
                    val reverseStartCommunityId = returnState.destination?.locationId
                    val reverseTargetCommunityId = returnState.origin?.locationId

                    // This is the same four-way check as the outbound leg, using return visibility
                    // and returnTime, so either leg can be null independently of the other.
                    val `return` = if (returnTimes.isNotEmpty()
                        && returnTime != null
                        && reverseStartCommunityId != null
                        && reverseTargetCommunityId != null
                    ) {
                        RideSharingOffersCreate(
                            reverseStartCommunityId,
                            reverseTargetCommunityId,
                            DurationFormatter.formatTime(returnTime),
                            returnTimes,
                            returnState.message,
                            returnState.getSelectedContactMedia(),
                            returnState.category,
                        )
                    } else {
                        null
                    }

                    // Both offers go to the screen as built, so it may receive one leg, two legs
                    // or none.
                    RideSharingScreen(
                        Modifier.systemBarsPadding().padding(top = 8.dp),
                        ActivityAction(activity, 19),
                        navController::popBackStack,
                        null,
                        departure,
                        `return`,
                    )
                }
            }
        }
    }
}
