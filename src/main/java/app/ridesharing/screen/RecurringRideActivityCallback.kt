/*
 * Groups several no-argument actions on a ManageRecurringRideActivity, chosen by kind. Kind 0
 * returns a RecurringRideArgument adapter from the activity's Moshi. Kinds 1 and 5, and any
 * unlisted kind, return the view model. Kind 2 clears isNewRide, kinds 3 and 4 open the Home
 * screen, and kind 6 reads the recurring-ride id from the intent.
 */
package app.ridesharing.screen

import app.ui.event.OpenScreen
import com.quavatra.android.fluidhub.common.config.ScreenType
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model.RecurringRideArgument
import com.squareup.moshi.Moshi

class RecurringRideActivityCallback(
    private val activity: ManageRecurringRideActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reading actionsLazy.value forces its initialisation, and the cast throws
                // ClassCastException if it holds anything but a Moshi.
                val value = activity.actionsLazy.value as Moshi
                value.adapter(RecurringRideArgument::class.java)
            }
            1 -> activity.getViewModel()
            2 -> {
                activity.isNewRide = false
                Unit
            }
            3 -> {
                activity.navigator.navigate(OpenScreen(ScreenType.Home, true))
                Unit
            }
            4 -> {
                activity.navigator.navigate(OpenScreen(ScreenType.Home, true))
                Unit
            }
            5 -> activity.getViewModel()
            // Null when the intent has no extras bundle or the key is absent.
            6 -> activity.intent.extras?.getString("extras_recurring_ride_id")
            else -> activity.getViewModel()
        }
    }
}
