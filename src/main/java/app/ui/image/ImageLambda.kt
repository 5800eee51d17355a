/*
 * A composable lambda object that draws a bitmap with its label, using
 * CommunityScreen.BitmapWithCaption for kind 0 and ScreenComposables.CaptionedBitmap for any other
 * kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.image

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.rewards.points.CommunityScreen
import app.startup.ScreenComposables

public class ImageLambda(public val bitmap: Bitmap, public val label: String, public val flags: Int, public val kind: Int) :
        Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // The stored flags get their lowest bit set and pass through updateChangedFlags before
            // reaching either composable.
            0 -> CommunityScreen.BitmapWithCaption(bitmap, label, p1, updateChangedFlags(flags or 1))
            else -> ScreenComposables.CaptionedBitmap(bitmap, label, p1, updateChangedFlags(flags or 1))
        }
    }
}
