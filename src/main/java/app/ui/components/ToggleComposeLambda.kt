/*
 * Captures a toggle's enabled and selected state and its click callback, and passes them in that
 * order to ToggleButton when invoked.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.helpers2.ToggleButton

class ToggleComposeLambda(
    val enabled: Boolean,
    val selected: Boolean,
    val onClick: () -> Unit,
    val changedBits: Int,
    val changedMask: Int,
) {
    @Composable
    operator fun invoke() {
        ToggleButton(
            enabled,
            selected,
            onClick
        )
    }
}
