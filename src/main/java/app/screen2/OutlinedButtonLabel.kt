package app.screen2
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.error.resolveColor
import androidx.compose.ui.res.stringResource
import androidx.compose.material.MaterialTheme

object OutlinedButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        val localTypography = MaterialTheme.typography
        val stringResource = stringResource(R.string.info_ticket_use_flight_token)
        // The value of MaterialTheme.typography is read during composition, so invoke must only be called from
        // a composable.
        Text(
            text = stringResource,
            color = resolveColor(2131034353),
            style = localTypography.body2
        )
    }
}
