/*
 * Renders composable content chosen by a mode fixed at construction. Mode 0 passes titleRes and
 * title to ComposeHelpers.LoadingIndicator as a string resource id and a content description. Any
 * other mode lays out an icon and a text label in a row. titleRes is used as a string resource in
 * the first branch and as a drawable in the second, so the caller must supply the kind of resource
 * that matches the mode.
 */
package app.ui.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.registry.ComposeHelpers
import common.ResourceColors
import styles.TextStyles

class HeaderOrButtonLambda(
    private val titleRes: Int,
    private val title: String,
    private val mode: Int
) {
    // Mode 0 draws a sticky list header; every other mode draws the content of an outlined button.
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                ComposeHelpers.LoadingIndicator(
                    stringResId = titleRes,
                    contentDescription = title
                )
            }
            else -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.c0
                ) {
                    // The 18 dp icon sits 6 dp before the title, as set by spacedBy on the row.
                    androidx.compose.material3.Icon(
                        painter = painterResource(id = titleRes),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = ResourceColors.resolveColor(id = 0x7F0500F1)
                    )
                    // The theme typography style goes through TextStyles.adjust before it reaches
                    // the Text.
                    val style = TextStyles.adjust(MaterialTheme.typography.j)
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.e(),
                        style = style
                    )
                }
            }
        }
    }
}
