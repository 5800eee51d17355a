/*
 * Supplies one shared button label that shows the localized login string in bold body2 type;
 * Content runs on RowScope so it can fill a Row-based content slot.
 */
package app.ui7
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.util.asBoldStyle
import androidx.compose.ui.res.stringResource

internal fun interface ButtonLabelContent {
    @Composable
    fun RowScope.Content()

    companion object {
        // A single stateless lambda, so all callers share this instance; the typography is read
        // from the Material theme each time it composes.
        val instance: ButtonLabelContent =
            ButtonLabelContent {
                val typography = MaterialTheme.typography
                Text(
                    text = stringResource(R.string.login),
                    style = asBoldStyle(typography.body2),
                )
            }
    }
}
