package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.result.BookingProcessingLoading
import app.booking.result.BookingProcessingState
import app.booking.result.BookingProcessingSuccess
import booking.result.BookingError2
import com.quavatra.android.fluidhub.R

/**
 * The booking processing screen (BookingProcessingActivity): progress while the booking runs, then the booking's
 * outcome (title, message, the provider's hint) with a button to open the booking, or the error's title and message.
 * [onContinue] leaves the screen without opening a booking.
 */
@Composable
fun BookingProcessingScreen(modifier: Modifier, state: BookingProcessingState, onContinue: () -> Unit) {
    Column(
        modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (state) {
            BookingProcessingLoading -> CircularProgressIndicator()
            is BookingError2 -> {
                Text(state.errorData.title, style = MaterialTheme.typography.headlineSmall)
                Text(state.errorData.message)
                Button(onClick = onContinue) { Text(stringResource(R.string.action_continue)) }
            }
            is BookingProcessingSuccess -> {
                Text(state.title, style = MaterialTheme.typography.headlineSmall)
                Text(state.message)
                state.hint?.let { Text(it) }
                Button(onClick = state.onShowBooking) { Text(stringResource(R.string.booking_detail_label)) }
                OutlinedButton(onClick = onContinue) { Text(stringResource(R.string.action_continue)) }
            }
            // Finished / ShowBooking: the screen is left; nothing is drawn.
            else -> {}
        }
    }
}
