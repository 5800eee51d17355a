package app.rideshare

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
import kotlin.Lazy

/**
 * Attach as a lifecycle callback; only ON_RESUME does any work, and every other event is ignored.
 */
class RideOffersResumeObserver(
    private val activity: RideSharingOffersActivity,
    private val passengerId: String?,
    private val rideState: State<NavBackStackEntry?>,
    private val viewModel: Lazy<CommunitiesViewModel>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val currentRide = rideState.value?.destination?.route
            RideSharingOffersActivity.updateStatusBarColor(activity, currentRide)
            // Tabs reload on each resume only when no passenger id was given.
            if (passengerId == null) {
                viewModel.value.loadTabs()
            }
        }
    }
}
