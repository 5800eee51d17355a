/*
 * Seeds the view model with the one-way trip first and the return trip second, then adds one
 * collapsed flag per trip option.
 */
package app.ridesharing.screen

import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model.RecurringRideArgument

class RecurringRideInitializer(
    private val viewModel: RecurringRideViewModel,
    private val oneWayTrip: RecurringRideArgument,
    private val returnTrip: RecurringRideArgument
) {

    fun initialize() {
        viewModel.oneWayArgument = oneWayTrip
        viewModel.roundTripArgument = returnTrip
        viewModel.tripOptions = arrayListOf(oneWayTrip, returnTrip)
        // The flags are appended to the existing list rather than replacing it, so a second call
        // leaves four flags for two options.
        viewModel.tripOptions.forEach { _ -> viewModel.expandedFlags.add(false) }
    }
}
