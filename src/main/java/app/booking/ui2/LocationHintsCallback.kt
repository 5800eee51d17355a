package app.booking.ui2

import app.navigation.LocationHintsEvent
import app.navigation.Navigator
import app.navigator.DefaultNavigator
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity

/**
 * Forwards the given hints to the activity's navigator as a location hints event.
 */
class LocationHintsCallback(
    val activity: CreateRideActivity,
) : (List<*>) -> Unit {

    override fun invoke(hints: List<*>) {
        // The navigator must be a DefaultNavigator, or this cast throws. The hints are passed on
        // unchanged.
        val navigator: Navigator = activity.navigator
        (navigator as DefaultNavigator).send(
            LocationHintsEvent(
                hints,
                true,
                false,
            )
        )
    }
}
