package app.parking2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking5.StopParkingState
import com.quavatra.android.fluidhub.R

/**
 * The stop-parking sheet's content (StopParkingSheet), in its plainest form: the parking booking's heading and
 * provider, progress while the parking is being stopped, the generic error when it was not, and Close, which hands
 * the close to the view model ([dismiss]) and to the sheet ([actions]).
 */
@Composable
fun ErrorBanner(state: StopParkingState, dismiss: () -> Unit, actions: (Any?) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.your_parking_booking), style = MaterialTheme.typography.titleLarge)
        state.tsp?.let { Text(it.title) }
        if (state.isLoading) CircularProgressIndicator()
        if (state.isError) Text(stringResource(R.string.error_generic), color = MaterialTheme.colorScheme.error)
        OutlinedButton(onClick = {
            dismiss()
            actions(null)
        }) {
            Text(stringResource(R.string.common_close))
        }
    }
}
