/*
 * Supplies the save label as bold body-medium text for a button row; it is a composable lambda
 * value, not a function.
 */
package app.ridesharing.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.util.asBoldStyle
import com.quavatra.android.fluidhub.R

val ButtonLabelContent: @Composable RowScope.() -> Unit = {
    val label = stringResource(R.string.save)

    Text(
        text = label,
        style = asBoldStyle(MaterialTheme.typography.bodyMedium),
    )
}
