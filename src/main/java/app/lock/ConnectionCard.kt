/*
 * Renders a centred, full-width card purely from its arguments and keeps no state. The loading
 * flag wins: when it is set, only a spinner is drawn and every other argument is ignored.
 * Otherwise the parts follow a fixed order, each under its own flag, except the logo, which
 * appears whenever a URL is given. The call button does not depend on the hotline flag, so it can
 * show without a number.
 */
package app.lock

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.quavatra.android.fluidhub.R

/**
 * The card of a provider connection's state (app.connection.ConnectionCardContent): progress while the state loads;
 * else the provider's logo (fetched with the user's [token]), the header, the text, the support hotline with its call
 * button, and the hint to refresh. Each part shows only where its flag is set.
 */
@Composable
fun renderConnectionCard(
    logoUrl: String?,
    token: String?,
    showHeader: Boolean,
    headerText: String?,
    showSubText: Boolean,
    subText: String?,
    showHotline: Boolean,
    supportHotline: String?,
    callLabel: String,
    onCall: () -> Unit,
    showCallButton: Boolean,
    showRefreshHint: Boolean,
    showLoadingIndicator: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (showLoadingIndicator) {
            CircularProgressIndicator()
            // This return leaves only the Column's content lambda, so the spinner still sits in
            // the padded, full-width column.
            return@Column
        }
        if (logoUrl != null) {
            // A non-null token is added as the Authorization header exactly as given, with no
            // scheme prefix.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(logoUrl)
                    .apply { token?.let { addHeader("Authorization", it) } }.build(),
                contentDescription = null,
                modifier = Modifier.size(96.dp)
            )
        }
        // A set flag with null text still draws an empty Text, which keeps its 8 dp top padding.
        if (showHeader) Text(headerText.orEmpty(), style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = 8.dp))
        if (showSubText) Text(subText.orEmpty(), style = MaterialTheme.typography.body2, modifier = Modifier.padding(top = 8.dp))
        if (showHotline) Text(supportHotline.orEmpty(), modifier = Modifier.padding(top = 8.dp))
        if (showCallButton) Button(onClick = onCall, modifier = Modifier.padding(top = 8.dp)) { Text(callLabel) }
        if (showRefreshHint) Text(stringResource(R.string.button_refresh), style = MaterialTheme.typography.caption, modifier = Modifier.padding(top = 8.dp))
    }
}
