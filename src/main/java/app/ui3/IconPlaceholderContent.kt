/*
 * Renders a full-width placeholder image chosen by a fixed variant number. Invoking an instance
 * inside a composition draws a RemoteImage with the placeholder content scale. Variant 1 shows the
 * product placeholder, while variants 0 and 2 both show the rounded-rectangle drawable.
 */
package app.ui3
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ComposeComponents
import androidx.compose.ui.layout.ContentScale

class IconPlaceholderContent private constructor(
    private val variant: Int
) {

    companion object {
        /**
         * The constructor is private, so these three companion values are the only instances and
         * variant is always 0, 1 or 2.
         */
        val defaultIcon = IconPlaceholderContent(0)
        val alternateIcon = IconPlaceholderContent(1)
        val fallbackIcon = IconPlaceholderContent(2)
    }

    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth(1.0f)

        when (variant) {
            0 -> {
                ComposeComponents.RemoteImage(
                    modifier = modifier,
                    resId = R.drawable.placeholder_rounded_rect,
                    contentScale = ContentScale.placeholderScale
                )
            }

            1 -> {
                ComposeComponents.RemoteImage(
                    modifier = modifier,
                    resId = R.drawable.product_placeholder,
                    contentScale = ContentScale.placeholderScale
                )
            }

            else -> {
                // Reached only by fallbackIcon's variant 2, which draws the same rounded rectangle
                // as variant 0.
                ComposeComponents.RemoteImage(
                    modifier = modifier,
                    resId = R.drawable.placeholder_rounded_rect,
                    contentScale = ContentScale.placeholderScale
                )
            }
        }
    }
}
