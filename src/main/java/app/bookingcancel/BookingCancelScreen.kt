/*
 * Switches the cancel-booking sheet on the view model's UiState. While idle it shows a
 * confirmation with cancel and close buttons, while loading a spinner, after success a cancelled
 * notice, and for the three failure states a generic error with retry. The fragment's booking id
 * is pushed into the view model on every composition. Cancel and retry both call the same
 * cancelBooking, so a retry sends the whole request again.
 */
package app.bookingcancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quavatra.android.fluidhub.R

/**
 * The cancel-booking sheet of [fragment]: asks to confirm, runs [BookingCancelViewModel.cancelBooking] for the
 * fragment's booking, then reports the outcome. Closing hands the result to the screen below (BookingCancelAction:
 * canceled only after [UiState.Success]). The view model comes from the app's view-model factory (the activity's).
 */
@Composable
fun BookingCancelScreen(fragment: BookingCancelFragment) {
    // The view model lives in the fragment's own store, so recompositions reuse one instance, but
    // it is built with the activity's default factory.
    val vm: BookingCancelViewModel = viewModel(
        viewModelStoreOwner = fragment,
        factory = fragment.requireActivity().defaultViewModelProviderFactory,
    )
    // Set on each recomposition, before any button can call cancelBooking, so the request always
    // uses the fragment's current bookingId.
    vm.bookingId = fragment.bookingId
    val state by vm.uiState.collectAsState()
    // Keyed on the fragment, so the kind 0 close action is built once and reused by the idle and
    // error branches; the success branch builds its own kind 1 action instead.
    val close = remember(fragment) { BookingCancelAction(fragment, 0) }
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // state is read through a delegate of collectAsState, so each new UiState emitted
        // recomposes the sheet and picks the matching branch.
        when (state) {
            UiState.Idle -> {
                Text(stringResource(R.string.booking_confirm_dialog_title), style = MaterialTheme.typography.titleLarge)
                Text(stringResource(R.string.booking_confirm_dialog_message))
                Button(onClick = vm::cancelBooking) { Text(stringResource(R.string.booking_cancel_button)) }
                OutlinedButton(onClick = close) { Text(stringResource(R.string.action_close)) }
            }
            UiState.Loading -> CircularProgressIndicator()
            UiState.Success -> {
                Text(stringResource(R.string.status_cancelled), style = MaterialTheme.typography.titleLarge)
                Button(onClick = BookingCancelAction(fragment, 1)) { Text(stringResource(R.string.action_close)) }
            }
            // This screen does not tell these three states apart: each shows the same generic
            // message with retry and close.
            UiState.Failed, UiState.KnownError, UiState.Error -> {
                Text(stringResource(R.string.problem__generic_error))
                Button(onClick = vm::cancelBooking) { Text(stringResource(R.string.account_error_retry)) }
                OutlinedButton(onClick = close) { Text(stringResource(R.string.action_close)) }
            }
        }
    }
}
