/*
 * Builds the route to the consent screen from the ride being edited, turning each leg into JSON
 * with the RecurringRideArgument adapter held in the activity's footerLazy. Kind 1 covers a
 * one-way ride read from getDetailsState. Kind 2 covers a round trip, pairing the form state's
 * initial ride with the return ride held in its RoundTripState. Any other kind calls
 * finishIfNotSaved instead. A leg whose origin or destination has no locationId yields no route,
 * so nothing navigates.
 */
package app.ridesharing.screen

import android.net.Uri
import androidx.navigation.NavHostController
import app.model.AppHelpers
import app.ridesharing4.TripSettingsViewModel
import app.ridesharing.settings.WeekdayEntries
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model.RecurringRideArgument
import com.squareup.moshi.JsonAdapter

class RecurringRideNavigationAction(
    private val activity: ManageRecurringRideActivity,
    private val navigator: NavHostController,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                // Throws ClassCastException if the details state is not a TripSettingsViewModel.
                val ride = (ManageRecurringRideActivity.getDetailsState(activity) as TripSettingsViewModel)
                    .initialEditor.ride
                val info = ride.origin?.locationId
                val locationId = ride.destination?.locationId
                // Both endpoints need a locationId; if either is null the argument stays null and
                // the rest of this branch does nothing.
                val argument = if (info != null && locationId != null) {
                    // The ride's selectedDays value is turned into a list of WeekdayEntries
                    // through filterByMask before it goes into the argument.
                    val list = TripSettingsViewModel.filterByMask(
                        WeekdayEntries.entries,
                        ride.selectedDays
                    )
                    RecurringRideArgument(
                        ride.category,
                        ride.time,
                        info,
                        locationId,
                        ride.title,
                        ride.rideInfo,
                        list
                    )
                } else {
                    null
                }
                val oneWayJson = if (argument != null) {
                    (activity.footerLazy.value as JsonAdapter<RecurringRideArgument>).toJson(argument)
                } else {
                    null
                }
                if (oneWayJson != null) {
                    // The JSON is URI-encoded so that braces, quotes and ampersands cannot break
                    // the query, and roundTrip is the literal text null. For example, a JSON
                    // object starting with { becomes consent?oneWayTrip=%7B…&roundTrip=null.
                    val route = AppHelpers.concatThree(
                        "consent?oneWayTrip=",
                        Uri.encode(oneWayJson),
                        "&roundTrip=null"
                    )
                    navigator.navigate(route)
                }
                return Unit
            }
            2 -> {
                val viewModel = ManageRecurringRideActivity.getFormState(activity) as TripSettingsViewModel
                val ride = viewModel.initialEditor.ride
                // The cast throws ClassCastException unless the form state currently holds a
                // RoundTripState.
                val returnRide = (viewModel.stateFlow.value as RoundTripState).ride
                val info = ride.origin?.locationId
                val locationId = ride.destination?.locationId
                val info1 = returnRide.origin?.locationId
                val locationId1 = returnRide.destination?.locationId
                var pair: Pair<RecurringRideArgument, RecurringRideArgument>? = null
                // All four locationIds must be present. One missing endpoint on either leg leaves
                // pair null and skips navigation.
                if (info != null && locationId != null && info1 != null && locationId1 != null) {
                    // The same entry list is filtered once per leg, each time with that leg's own
                    // selectedDays.
                    val entries = WeekdayEntries.entries
                    val list = TripSettingsViewModel.filterByMask(entries, ride.selectedDays)
                    val argument = RecurringRideArgument(
                        ride.category,
                        ride.time,
                        info,
                        locationId,
                        ride.title,
                        ride.rideInfo,
                        list
                    )
                    val list1 = TripSettingsViewModel.filterByMask(entries, returnRide.selectedDays)
                    val argument1 = RecurringRideArgument(
                        returnRide.category,
                        returnRide.time,
                        info1,
                        locationId1,
                        returnRide.title,
                        returnRide.rideInfo,
                        list1
                    )
                    pair = Pair(argument, argument1)
                }
                if (pair != null) {
                    val jsonAdapterLazy = activity.footerLazy
                    val oneWayJson = (jsonAdapterLazy.value as JsonAdapter<RecurringRideArgument>).toJson(pair.first)
                    val roundTripJson = (jsonAdapterLazy.value as JsonAdapter<RecurringRideArgument>).toJson(pair.second)
                    // Unlike kind 1, roundTrip here carries the second leg's encoded JSON, so the
                    // consent route receives both legs.
                    val route = "consent?oneWayTrip=" + Uri.encode(oneWayJson!!) + "&roundTrip=" + Uri.encode(roundTripJson)
                    navigator.navigate(route)
                }
                return Unit
            }
            else -> {
                // Every kind other than 1 and 2 ends here, kind 0 included.
                ManageRecurringRideActivity.finishIfNotSaved(activity, navigator)
                return Unit
            }
        }
    }
}
