/*
 * Holds one composable lambda that lays out a text label, styled with the theme's primary colour
 * and titleSmall type, beside a trailing icon in a vertically centred row, and publishes that
 * lambda both as a Kotlin property and as a JVM static field.
 */
package app.booking.viewmodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.ButtonTrailingIcon

internal object OutlinedButtonContent {
    // Content of an OutlinedButton: label followed by a trailing icon
    val getInstance: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is resolved from resources on each composition, so it follows the current
            // configuration.
            Text(
                text = stringResource(2131886326),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall,
            )
            ButtonTrailingIcon(null)
        }
    }

    /** The same content as a static field, which BookingComposables (Java) reads. */
    @JvmField
    val instance = getInstance
}
