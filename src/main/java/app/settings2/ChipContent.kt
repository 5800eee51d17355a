package app.settings2

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui2.TextBlockContent

/**
 * Creates a top app bar.
 *
 * @param onClick The action of the navigation icon.
 * @param isEnabled Whether the navigation icon shows the close icon instead of the back icon.
 * @param label The title text.
 * @param isSelected Whether to leave out the navigation icon.
 * @param inputField The actions of the app bar.
 * @param isVisible Passed to the title along with [label].
 * @param textColor The tint of the navigation icon.
 */
fun ChipContent(
    onClick: () -> Unit,
    isEnabled: Boolean,
    label: String,
    isSelected: Boolean,
    inputField: @Composable () -> Unit,
    isVisible: Boolean,
    textColor: Color
): @Composable () -> Unit {

    return {
        // The navigation icon is only shown while not selected.
        val result = if (isSelected) {
            // With a null navigationIcon, TopAppBar lays out the title with no leading icon slot.
            null
        } else {
            // isEnabled selects the close icon, and onClick fires from this navigation button.
            ContentBlock(pressed = onClick, longerSection = isEnabled, textColor = textColor)
        }

        // inputField runs inside the bar's actions row.
        TopAppBar(
            title = { TextBlockContent(label, isVisible) },
            navigationIcon = result,
            actions = { inputField() },
        )
    }
}
