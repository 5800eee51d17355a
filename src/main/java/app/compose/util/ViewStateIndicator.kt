package app.compose.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rideshare.RefreshAndDismissAction
import app.theme.DefaultTheme
import app.theme.NoDelayItem
import app.theme.Success
import com.quavatra.android.fluidhub.R

/**
 * Accepting a passenger's request (app.theme.RideSharingScreen): progress while the answer is sent, then the accepted
 * passenger or the failure; closing ([action]) reloads the offers and goes back.
 */
@Composable
fun ViewStateIndicator(modifier: Modifier, state: NoDelayItem, action: RefreshAndDismissAction) {
    Column(modifier.padding(16.dp)) {
        when (state) {
            is Success -> Text(stringResource(R.string.ride_status_sharing_accepted) + ": " + state.passengerName)
            is DefaultTheme -> Text(stringResource(R.string.error_dialog_generic))
            else -> CircularProgressIndicator()
        }
        TextButton(onClick = action) { Text(stringResource(R.string.action_close)) }
    }
}
