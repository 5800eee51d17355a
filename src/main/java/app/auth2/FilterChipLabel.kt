/*
 * Draws a single-line chip label in the given colour. It is centred vertically in the parent row,
 * padded by 8dp, and ellipsised when it overflows.
 */
package app.auth2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R

private class FilterChipLabel(private val textColor: Color) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Modifier.align is only available on RowScope, so the modifier is built inside the scope
        // receiver.
        val ext = scope.run { Modifier.align(Alignment.CenterVertically).padding(8.dp) }
        Text(
            text = stringResource(2131886919),
            modifier = ext,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
