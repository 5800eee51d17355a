package app.settings2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * An icon button that calls [pressed].
 *
 * Shows the close icon when [longerSection] is set, otherwise the back icon, tinted with [textColor].
 */
fun ContentBlock(
    pressed: () -> Unit,
    longerSection: Boolean,
    textColor: Color,
): @Composable () -> Unit {

    // Returns a composable; pressed runs only on click, never while building it.
    return {
        val onClick = { pressed() }

        // IconLabel picks the icon from longerSection and tints it with textColor.
        IconButton(
            onClick = onClick,
            content = IconLabel(isLongerSection = longerSection, textColor = textColor)
        )
    }
}
