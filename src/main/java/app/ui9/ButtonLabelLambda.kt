/*
 * Draws a fixed button label inside a Row: one string resource shown as text in a bold variant of
 * the body2 typography style.
 */
package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.compose.util.asBoldStyle
import androidx.compose.ui.res.stringResource

class ButtonLabelLambda {
    @Composable
    operator fun RowScope.invoke() {
        val label = stringResource(2131887100)
        Text(
            text = label,
            style = asBoldStyle(MaterialTheme.typography.body2)
        )
    }

    companion object {
        /**
         * One shared stateless instance for callers.
         */
        val instance = ButtonLabelLambda()
    }
}
