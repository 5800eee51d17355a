/*
 * Provides three shared composable slots whose behaviour is chosen by mode. Each mode first lets
 * the composer skip the group when the changed mask and composer.skipping allow it. Mode 0 emits
 * nothing. Mode 1 draws the bookmark drawable through a remembered painter resource. Any other
 * mode draws the value from r_2.V(), tinted from the colour provided by LocalContentColor.
 */
package app.calroRen
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.content2.Icon
import app.compose.content2.LocalContentColor
import app.registry.ComposeHelpers

internal class ComposableSlot(private val mode: Int) :
    Function2<Composer, Int, Unit> {

    /**
     * The names map to modes as emptyContent 0, iconContent 1 and vectorIconContent 2. Any mode
     * other than 0 or 1 falls into the last branch.
     */
    companion object {
        val vectorIconContent = ComposableSlot(2)
        val iconContent = ComposableSlot(1)
        val emptyContent = ComposableSlot(0)
    }

    @OptIn(InternalComposeApi::class)
    override operator fun invoke(composer: Composer, i: Int) {  // i = changed parameter

        when (mode) {
            // Whether or not it skips, this branch emits no UI.
            0 -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(
                        ComposeHelpers.rememberPainterResource(R.drawable.ic_snackbar_bookmark, composer, 0),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12
                    )
                }
            }
            else -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = com.google.firebase.messaging.r_2.V()
                    // Reading the composition local ties the icon's tint to the nearest provided
                    // LocalContentColor, and the icon recomposes when that value changes.
                    val palette = composer.consume(LocalContentColor)
                    Icon(
                        icon,
                        null,
                        null,
                        palette.tintColor(),
                        composer,
                        48,
                        4
                    )
                }
            }
        }
    }

}
