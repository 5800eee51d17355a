/*
 * Provides two fixed pieces of toolbar content as composable lambdas selected by kind. Kind 0
 * shows a Text whose string comes from i.K with a resource id, styled from the title of the
 * TypeScale read from LocalTypography. Any other kind shows an Icon from a painter resource,
 * tinted by the Palette read from LocalColors. Both branches skip when the change flags and the
 * composer allow it.
 */
package app.trip.classification

import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.runtime.Composer
import app.compose.content2.Icon
import app.compose.content2.Palette
import androidx.compose.material.Text
import app.compose.content2.TypeScale
import app.compose.runtime.ComposerCore
import app.compose.util.resolveStyle
import app.registry.rememberPainterResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Only kind is stored, so one instance per kind serves every caller; the companion creates those
 * instances with arity 2.
 */
class ToolbarItemContent(
    arity: Int,
    val kind: Int
) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Changed 2 ANDed with 0xb gives 2, so the text is skipped when the composer is
                // skipping; changed 3 gives 3 and the text is composed.
                if ((changed and 0xb) == 2 && (composer as ComposerCore).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = com.google.firebase.components.i.K(2131888357, composer)
                    val typeLocal = LocalTypography
                    Text(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        resolveStyle(((composer as ComposerCore).consume(typeLocal) as TypeScale).title),
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as ComposerCore).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon uses a remembered painter for a drawable resource id and a tint
                    // taken from the Palette composition local at the time of composition.
                    val painter = rememberPainterResource(2131165966, composer, 0)
                    val paletteLocal = LocalColors
                    Icon(
                        painter,
                        null,
                        null,
                        ((composer as ComposerCore).consume(paletteLocal) as Palette).tint(),
                        composer,
                        56,
                        4
                    )
                }
            }
        }
    }

    companion object {
        val textContent = ToolbarItemContent(2, 0)
        val iconContent = ToolbarItemContent(2, 1)
    }
}
