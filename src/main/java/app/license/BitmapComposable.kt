/*
 * Re-runs a bitmap composable with the captured bitmap and flags: kind 0 calls BitmapImage, and
 * any other kind calls BitmapContent.
 */
package app.license

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.util.BitmapImage
import kotlin.jvm.internal.Lambda

class BitmapComposable(
    private val bitmap: Bitmap,
    private val changedFlags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        if (kind == 0) {
            // Sets the lowest flag bit, which Compose treats as forcing recomposition; the changed
            // argument passed to invoke is ignored.
            BitmapImage(bitmap, composer, updateChangedFlags(changedFlags or 1))
        } else {
            BitmapContent(bitmap, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
