/*
 * Provides a reusable RowScope content slot that draws a tinted image beside a text label, for use
 * as the content of a button-like row.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.Image2

object OutlinedButtonLabel {
    /**
     * The inner Row keeps the 6 dp gap and vertical centering of image and text no matter how the
     * caller's RowScope arranges its children.
     */
    val labelContent: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image2(
                width = 2131166063,
                colorFilter = ColorFilter.tint(colorResource(2131034353)),
            )
            Text(
                text = stringResource(2131886312),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
