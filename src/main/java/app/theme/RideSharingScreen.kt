/*
 * Submits the given passenger and shows whatever state the view model currently holds through
 * ViewStateIndicator.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.util.ViewStateIndicator
import app.rideshare.RefreshAndDismissAction

@Composable
internal fun RideSharingScreen(
    modifier: Modifier,
    passengerId: String,
    passengerName: String,
    viewModel: RideSharingViewModel = newViewModelOfClass(),
    action : RefreshAndDismissAction
) {

    // Keyed on id and name, so submission reruns only when either changes; the work runs in
    // viewModelScope, so leaving composition does not cancel it.
    LaunchedEffect(  passengerId, passengerName) {

        PassengerIdCoroutine( viewModel, passengerId, passengerName )()
    }

     
    // Lifecycle-aware collection stops updates while the screen is below STARTED.
    ViewStateIndicator( modifier, viewModel.stateFlow.collectAsStateWithLifecycle().value, action ) 
}
