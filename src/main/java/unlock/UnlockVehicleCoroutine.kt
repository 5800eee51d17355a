/*
 * Collects the booking view model's event flow into a RedemptionResultCollector bound to the nav
 * controller, suspending until the flow completes or the caller is cancelled.
 */
package unlock

import app.booking2.BookingViewModel
import app.community.RedemptionResultCollector
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity.UnlockVehicleActivity
import androidx.navigation.NavController

suspend fun unlockVehicleCoroutine(activity: UnlockVehicleActivity, navController: NavController) {
    (activity.viewModelDelegate.value as BookingViewModel).eventFlow.collect(RedemptionResultCollector(navController, 4))
}
