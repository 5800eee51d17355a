package app.screen2
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.error.resolveColor
import com.google.firebase.components.i
import app.compose.content2.w4

object OutlinedButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        val localTypography = w4.b.current
        val stringResource = i.K(R.string.info_ticket_use_flight_token)
        // The value of w4.b.current is read during composition, so invoke must only be called from
        // a composable.
        Text(
            text = stringResource,
            color = 2131034353.resolveColor,
            style = localTypography.j
        )
    }
}
