/*
 * Renders AppUiHelpers.EmptyStateContent inside the PaddingValues passed to each invocation, using
 * captured text, icons, action and color. The padding is the only per-call input.
 */
package app.settings2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.location2.AppUiHelpers

class ScaffoldContentLambda(
    private val title: String,
    private val subtitle: String,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val label: String,
    private val onClick: () -> Unit,
    private val containerColor: Long,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Color is passed by name, so the parameters between onClick and color, such as the
        // enabled flag ScaffoldLambda sets, keep their declared defaults.
        AppUiHelpers.EmptyStateContent(
            Modifier.padding(
                paddingValues
            ),
            {
                // Wrapping gives EmptyStateContent a new lambda per invocation.
                leadingIcon()
            },
            title,
            subtitle,
            trailingIcon,
            content,
            label,
            onClick,
            color = containerColor
        )
    }
}
