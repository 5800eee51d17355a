/*
 * Captures every argument of a switch row and replays them into BindingAdapters.SwitchItem on each
 * invocation, so the call can be stored and passed around as a plain object. The captured values
 * never change after construction.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.screens.BindingAdapters
import app.ui.screens.SwitchItem

// Re-runs SwitchItem with the arguments it was first composed with.
class ComposableCallLambda(
    private val label: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val readOnly: Boolean,
    private val onClick: () -> Unit,
    private val containerColor: Long,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val content: ComposableLambda
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must match SwitchItem's parameters; swapping the
        // Boolean flags or icon slots would still compile.
        BindingAdapters.SwitchItem(
            label,
            modifier,
            enabled,
            checked,
            readOnly,
            onClick,
            containerColor,
            leadingIcon,
            trailingIcon,
            content
        )
    }
}
