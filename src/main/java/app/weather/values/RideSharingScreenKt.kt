/*
 * Shows the ride-sharing screen for one ride. It gets a Hilt view model and registers it with the
 * activity or fragment that owns it, then posts a confirm action for the ride into the view
 * model's state. It renders that state through ScreenComposables.ViewStateContent. The decline
 * callback handed to the view is declineRequest, which acts only while the state still holds a
 * ConfirmRideAction.
 */
package app.weather.values

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.rideshare.RefreshAndDismissAction
import app.startup.ScreenComposables
import app.theme4.ThemedActivity
import screen.LayoutFragment
import screen.NavigatingFragment
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.managers.ViewComponentManager

@Composable
fun RideSharingContent(
    modifier: Modifier,
    rideId: String,
    passengerName: String,
    viewModel: RideSharingViewModel = rideSharingViewModel(),
    refreshAndDismissAction: RefreshAndDismissAction) {
        // Keyed on rideId and passengerName, so the confirm action is posted again only when
        // either one changes, not on every recomposition; posting it overwrites any earlier
        // confirmed or failed result.
        LaunchedEffect(rideId, passengerName) {
            ConfirmRideCoroutine(viewModel = viewModel,
                rideId = rideId,
                passengerName = passengerName).confirm()
        }
        // collectAsStateWithLifecycle recomposes the screen on each new state while the lifecycle
        // is at least started.
        ScreenComposables.ViewStateContent(modifier,
            viewModel.uiState.collectAsStateWithLifecycle().value,
            refreshAndDismissAction,
            viewModel::declineRequest)

}

// Creates the Hilt view model and registers it with the screen that owns it.
@Composable
private fun rideSharingViewModel(): RideSharingViewModel {
        // A missing owner throws IllegalStateException with this message before any view model is
        // created.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val baseViewModel = hiltViewModel<RideSharingViewModel>()
        // Owner types not listed here fall through, so the view model is left unregistered.
        when (owner) {
            is ThemedActivity -> {
                owner.observeViewModel(baseViewModel)
            }
            is LayoutFragment ->{
                owner.observeViewModel(baseViewModel)
            }
            is NavigatingFragment ->{
                owner.observeViewModel(baseViewModel)
            }
            is NavBackStackEntry -> {
                // Finds the activity through the context, unwrapping one ViewComponentManager.FragmentContextWrapper layer;
                // any other base leaves it unregistered.
                val localContext = LocalContext.current
                if(localContext is ViewComponentManager.FragmentContextWrapper){
                    val baseContext = localContext.getBaseContext()
                    if(baseContext is ThemedActivity){
                        baseContext.observeViewModel(baseViewModel)
                    }
                }else if(localContext is ThemedActivity){
                    localContext.observeViewModel(baseViewModel)
                }
            }
        }
        // The view model is returned whether or not it was registered.
        return baseViewModel
}
