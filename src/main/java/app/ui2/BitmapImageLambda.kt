/*
 * Composable content that shows a bitmap through RemoteImage, scaled with ContentScale.Fit inside
 * a modifier whose height comes from size. Before drawing, it skips the whole call when the
 * changed flags report nothing new and the composer allows skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

class BitmapImageLambda(
    @JvmField val size: Float,
    @JvmField val bitmap: Bitmap?,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The mask 0xb keeps bits 0, 1 and 3, and only a result of exactly 2 allows a
                // skip. For example, changed = 2 lets a skipping composer jump to the group end,
                // while changed = 3 gives 3 and goes on to draw.
                if ((changed and 0xb) == 2 && (composer as B0.t_2).skipping) {
                    (composer as B0.t_2).skipToGroupEnd()
                } else {
                    // size is used twice: Dp(size) sets the height, so 48 gives 48.dp, and the raw
                    // float is also passed to d_2.s.
                    val imageModifier = androidx.compose.foundation.layout.d_2.s(
                        Modifier.height(Dp(size)), size, 0.0f, 2,
                    )
                    val contentScale = ContentScale.Fit
                    RemoteImage(imageModifier, bitmap, null, null, null, null, contentScale, null, null, 0.0f, null, null,
                        composer, 1572928, 0, 4028)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as B0.t_2).skipping) {
                    (composer as B0.t_2).skipToGroupEnd()
                } else {
                    val imageModifier = androidx.compose.foundation.layout.d_2.s(
                        Modifier.height(Dp(size)), size, 0.0f, 2,
                    )
                    val contentScale = ContentScale.Fit
                    RemoteImage(imageModifier, bitmap, null, null, null, null, contentScale, null, null, 0.0f, null, null,
                        composer, 1572928, 0, 4028)
                }
            }
        }
    }
}
