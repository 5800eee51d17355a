@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.resend

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

/** The resend screen's slots are the error screen's. */
internal typealias ResendSlots = app.auth.ErrorSlots

/** The resend chip's label (ErrorSlots.filterChipLabel's text) in the chip's [color]. */
@Composable
fun ResendChipLabel(color: Color) {
    Text(
        text = stringResource(2131886365),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body1,
    )
}
