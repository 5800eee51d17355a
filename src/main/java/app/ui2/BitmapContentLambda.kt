/*
 * Holds an offset, bitmap, size and tint so a later composable call can draw them through
 * BitmapBadge.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import app.colorspace.ColorScheme

internal class BitmapContentLambda(
    private val offset: Float,
    private val image: Bitmap,
    private val size: Float,
    private val tint: ColorScheme
) {
    @Composable
    operator fun invoke() = ComposeComponents.BitmapBadge(offset, image, size, tint)
}
