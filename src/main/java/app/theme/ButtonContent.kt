/*
 * Renders a bold, bodyLarge-styled text label as a RowScope extension, so it can be called only
 * from within a RowScope.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

object ButtonContent {

    @Composable
    fun RowScope.Content(){

        Text(
            text = stringResource( id = 2131886317 ),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
