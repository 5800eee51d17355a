/*
 * Builds a composable lambda that renders ScaffoldWithTitle and, when trailingIcon is given, lays
 * a rounded panel over it. Both branches pass the same eleven arguments to ScaffoldWithTitle in
 * the same order, so a change made to one call must be repeated in the other or the two cases will
 * render different scaffolds.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.content2.ScaffoldWithTitle

/**
 * Shows the scaffold. When [trailingIcon] is given, it is laid over the scaffold in a panel
 * with rounded top corners, filled with [backgroundColor].
 *
 * @param contentPadding Padding inside the panel; defaults to 12dp with 32dp at the bottom.
 */
fun ToggleContent(
    containerColor: Color,
    enabled: Boolean,
    selected: Boolean,
    content: @Composable ColumnScope.() -> Unit,
    icon: @Composable () -> Unit,
    dismissLabel: @Composable () -> Unit,
    hint: @Composable () -> Unit,
    label: String,
    onClick: () -> Unit,
    modifierChips: Modifier,
    isLongRunning: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    backgroundColor: Color,
    contentPadding: PaddingValues?
): @Composable () -> Unit = {
    if (trailingIcon != null) {
        // Box draws its children in order, so the Column that comes after the scaffold sits on top
        // of it.
        Box(modifier = Modifier.fillMaxSize()) {
            ScaffoldWithTitle(modifierChips, icon, enabled, onClick, selected, label, isLongRunning, containerColor, hint, dismissLabel, content)

            // Modifier order matters here. The 16dp vertical padding insets the panel before clip,
            // so the rounded top corners sit inside that margin. Background comes after clip, so
            // the fill follows the curve. The final padding insets the content inside the fill;
            // the default gives 12dp at start, top and end, and 32dp at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 16.dp)
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(backgroundColor)
                    .padding(contentPadding ?: PaddingValues(12.dp, 12.dp, 12.dp, 32.dp))
            ) {
                // The trailingIcon lambda is the panel's only content.
                trailingIcon()
            }
        }
    } else {
        // Without a trailingIcon the scaffold is drawn alone, with no Box around it.
        ScaffoldWithTitle(modifierChips, icon, enabled, onClick, selected, label, isLongRunning, containerColor, hint, dismissLabel, content)
    }
}
