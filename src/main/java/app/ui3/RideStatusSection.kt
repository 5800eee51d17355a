/*
 * Shows the status of one ride and lets the user cancel it. `scopedViewModel` gets a Hilt view
 * model and attaches it to the host that owns the view model store. On the first composition for a
 * ride id, the composable stores an availability result in the view model's mutable state. It then
 * reads `uiState` and shows one of two sections chosen by cancel type.
 */
package app.ui3

import android.support.v4.media.session.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import contextwrap.ContextWrapper2
import host.ViewModelHostActivity
import hostfragment.ViewModelHostComponent
import hostfragment.ViewModelHostFragment
import rideoffer.ViewStateSection
import scope.ScopedViewModel
import ui.community.CancelType

@Composable
fun RideStatusContent(
    modifier: Modifier,
    rideId: String,
    type: CancelType,
    viewModel: RideSharingViewModel = scopedViewModel(),
    onViewOffer: () -> Unit,
    onViewRequest: () -> Unit,
) {
    // Loads the status of the ride once per ride id, depending on the kind of ride.
    LaunchedEffect(rideId) {
        // The effect is keyed only on `rideId`, so a new id cancels and restarts the lookup, while
        // a change of `type` alone does not.
        viewModel.mutableUiState.value = when (type) {
            CancelType.RIDE_OFFER -> viewModel.getRideOfferAvailability(rideId)
            CancelType.RECURRING_RIDE -> viewModel.getRecurringRideAvailability(rideId)
        }
    }
    // Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    when (type) {
        CancelType.RIDE_OFFER -> {
            ViewStateSection(modifier, uiState, viewModel::cancelRide, onViewOffer, onViewRequest)
        }
        CancelType.RECURRING_RIDE -> {
            // This branch gets no `onViewRequest` callback.
            a_2.b(modifier, uiState, viewModel::cancelRide, onViewOffer)
        }
        else -> {}
    }
}

// Resolves the Hilt view model and hands it to the screen that hosts it.
@Composable
private inline fun <reified VM> scopedViewModel(): VM where VM : ViewModel, VM : ScopedViewModel {
    // Throws IllegalStateException with this message when no owner is present.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = hiltViewModel<VM>()
    // An owner matching no case gets no attach call, but the view model is still returned.
    when (owner) {
        is ViewModelHostActivity -> owner.attachViewModel(viewModel)
        is ViewModelHostFragment -> owner.attachViewModel(viewModel)
        is ViewModelHostComponent -> owner.attachViewModel(viewModel)
        is NavBackStackEntry -> {
            val context = LocalContext.current
            // A `ContextWrapper2` is unwrapped by one level only.
            if (context is ContextWrapper2) {
                val baseContext = context.baseContext
                if (baseContext is ViewModelHostActivity) {
                    baseContext.attachViewModel(viewModel)
                }
            } else if (context is ViewModelHostActivity) {
                context.attachViewModel(viewModel)
            }
        }
    }
    return viewModel
}
