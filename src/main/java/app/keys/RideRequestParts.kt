/*
 * Provides two small pieces of a ride request row: the passenger's name as a single ellipsized
 * title line, and a phone icon button whose click the caller handles.
 */
package app.keys

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.quavatra.android.fluidhub.R

/** The requesting passenger's name on one line (empty when unknown). */
@Composable
fun PassengerName(name: String?) {
    Text(name.orEmpty(), style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** A phone button that calls [onClick]. */
@Composable
fun CallButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The icon's content description reuses the phone number string, so screen readers
        // announce the button.
        Icon(painterResource(R.drawable.baseline_call_24), stringResource(R.string.phone_number))
    }
}
