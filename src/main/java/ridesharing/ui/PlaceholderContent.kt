/*
 * Draws a placeholder image as a composable lambda that takes a Composer and a changed-flags Int.
 * The five shared instances differ only in variant: values below 2 show the first drawable and the
 * rest show the second, each as a RemoteImage at 85% of the available width with the default
 * IconAsset cache.
 */
package ridesharing.ui
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.ComposeComponents
import icons.IconAsset
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth

class PlaceholderContent(private val variant: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: skip the whole group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (variant < 2) {
            ComposeComponents.RemoteImage(
                modifier = Modifier.fillMaxWidth(0.85f),
                drawableResId = R.drawable.ih_placeholder1,
                imagePrefetchCache = IconAsset.Default,
            )
        } else {
            ComposeComponents.RemoteImage(
                modifier = Modifier.fillMaxWidth(0.85f),
                drawableResId = R.drawable.ih_placeholder2,
                imagePrefetchCache = IconAsset.Default,
            )
        }
    }

    companion object {
        val FirstVariant: PlaceholderContent = PlaceholderContent(0)
        val SecondVariant: PlaceholderContent = PlaceholderContent(1)
        val ThirdVariant: PlaceholderContent = PlaceholderContent(2)
        val FourthVariant: PlaceholderContent = PlaceholderContent(3)
        val FifthVariant: PlaceholderContent = PlaceholderContent(4)
    }
}
