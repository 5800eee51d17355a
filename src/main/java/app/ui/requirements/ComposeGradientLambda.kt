/*
 * Forwards the captured alpha, color, height and modifier values unchanged to backgroundBox when
 * invoked.
 */
package app.ui.requirements

import androidx.compose.runtime.Composable
import app.compose.util.backgroundBox

class ComposeGradientLambda(
    val alpha: Long,
    val color: Long,
    val height: Float,
    val modifier: Float,
    val mask: Int,
) {
    @Composable
    operator fun invoke() {
        backgroundBox(alpha, color, height, modifier)
    }
}
