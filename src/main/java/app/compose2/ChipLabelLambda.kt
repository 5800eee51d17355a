/*
 * Composable chip label that shows a string resource in white body1 text, vertically centred
 * inside the caller's RowScope.
 */
package app.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

object ChipLabelLambda {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(2131887370),
            modifier = with(scope) { Modifier.align(Alignment.CenterVertically) },
            color = Color.White,
            style = MaterialTheme.typography.body1
        )
    }
}
