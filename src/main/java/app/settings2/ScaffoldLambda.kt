/*
 * Captures a complete EmptyStateContent argument list, including an explicit modifier and enabled
 * flag, and replays it on each invoke; unlike ScaffoldContentLambda it takes no padding from its
 * caller.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.location2.AppUiHelpers

// Re-runs EmptyStateContent with the arguments it was first composed with.
class ScaffoldLambda(
    private val modifier: Modifier,
    private val leadingIcon: @Composable () -> Unit,
    private val title: String,
    private val subtitle: String,
    private val trailingIcon: @Composable () -> Unit,
    private val content: @Composable () -> Unit,
    private val label: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val color: Long
) {
    @Composable
    operator fun invoke() {
        // All ten arguments are positional, so enabled and color must stay in this order after
        // onClick.
        AppUiHelpers.EmptyStateContent(
            modifier,
            leadingIcon,
            title,
            subtitle,
            trailingIcon,
            content,
            label,
            onClick,
            enabled,
            color
        )
    }
}
