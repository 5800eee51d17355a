/*
 * Row-scoped composable content that shows the localized save string as a single Text, usable as a
 * button's content slot.
 */
package app.lambdas3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quavatra.passenger.R

val OutlinedButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.button_save)
    )
}
