/*
 * Supplies two pieces of composable content that take no scope, picked by kind, each held as one
 * shared instance in the companion. Kind 0 is a single-line title at 60% opacity that ellipsizes
 * when too long. Any other kind is an image tinted with a color resource, set in a 32dp box and
 * turned 45 degrees. Both branches skip recomposition when the change flags and the composer allow
 * it. Without the scope parameter, the flag test uses a different mask from ComposableLambda.
 */
package app.ui.compose7

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LoadingContent(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    companion object {
        /**
         * Arity 2 matches the composer and flags parameters.
         */
        @JvmField
        val TITLE = LoadingContent(2, 0)

        @JvmField
        val INDICATOR = LoadingContent(2, 1)
    }

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed since the last composition
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        text = stringResource(2131888443),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = secondaryTextStyle(MaterialTheme.typography.titleSmall),
                    )
                }
            }
            else -> {
                // Same skip test as kind 0; unchanged input reuses the earlier image.
                if (changed and 0xb == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Padding after size keeps the outer box at 32dp and leaves 24dp for the image
                    // (32 minus 4 on each side).
                    val modifier2 = Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .rotate(45f)
                    val tint = colorResource(2131034353)
                    // The drawable resource id is passed as the model, and the tint filter
                    // recolors it.
                    ModelImage(
                        modifier = modifier2,
                        model = 2131166043,
                        colorFilter = ColorFilter.tint(tint),
                    )
                }
            }
        }
    }
}
