/*
 * Defines the composable shown after an expense is submitted: an icon, a bold headline and
 * centered detail text, stacked in the middle of the screen.
 */
package app.media
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.util.asBoldStyle
import app.compose.content2.DrawableIcon

/**
 * The outer padding comes from a dimension resource, so it follows the app's configured value and
 * not a hard-coded dp.
 */
internal val submissionSuccessContent: @Composable () -> Unit = {
    Column(
        Modifier.fillMaxSize().padding(dimensionResource(2131099755)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawableIcon(drawableRes = R.drawable.pixel_empty_receipt_box)
        // Padding on a Spacer applies to all four sides, so this leaves a 32dp gap between icon
        // and headline.
        Spacer(Modifier.padding(16.dp))
        Text(
            text = stringResource(R.string.expenses_submit_success),
            style = MaterialTheme.typography.bodyLarge.asBoldStyle()
        )
        // Only top padding, giving an 8dp gap.
        Spacer(Modifier.padding(top = 8.dp))
        Text(
            text = stringResource(R.string.expenses_submit_success_details),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
