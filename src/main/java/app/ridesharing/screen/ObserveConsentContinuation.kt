package app.ridesharing.screen

import androidx.navigation.NavHostController
import app.community.RedemptionResultCollector
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity

/**
 * Collects the view model's end flow and hands every event to the navigation collector.
 */
suspend fun ManageRecurringRideActivity.observeConsent(
    navigator: NavHostController
) {
    val vm = getViewModel()
    // Suspends for as long as collection runs. Collector kind 11 sets this stream apart from the
    // start-flow collector's kind 10.
    vm.endFlowState.collect(RedemptionResultCollector(navigator, 11))
}
