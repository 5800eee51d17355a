/*
 * Shows a RemoteImage at 85% of the available width, with a fallback drawable picked by variant;
 * the companion holds three shared instances.
 */
package app.ui.components2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PreviewIconLambda(
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Drawable resource ids
        val iconRes =
            when (variant) {
                // Variants 0 and 1 pick the same id, so smallIconLambda and mediumIconLambda draw
                // alike; any other variant picks the other id.
                0 -> 2131166321
                1 -> 2131166321
                else -> 2131166320
            }

        RemoteImage(
            fallbackDrawableId = iconRes,
            type = IconAsset.standard,
            modifier = Modifier.fillMaxWidth(0.85f),
        )
    }

    companion object {
        val smallIconLambda = PreviewIconLambda(0)
        val mediumIconLambda = PreviewIconLambda(1)
        val largeIconLambda = PreviewIconLambda(2)
    }
}
