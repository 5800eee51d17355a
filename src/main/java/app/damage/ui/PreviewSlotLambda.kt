/*
 * Provides three scoped slot bodies for previews, chosen by kind. Each one is called with a scope,
 * a composer and boxed change flags. Kind 0 writes a bold label inside a button scope. Kind 1 adds
 * an 8-high spacer inside a lazy item. Every other kind is an empty box body that only runs the
 * skip check. Each branch casts the untyped scope and arguments first, so a caller that passes the
 * wrong scope type gets a ClassCastException. The companion keeps one shared instance per kind.
 */
package app.damage.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.compose.util.TransitUiKt
import functions.TripleArgFunction
import androidx.compose.foundation.layout.BoxScope
import layout.ButtonScope
import androidx.compose.material.Typography
import app.callback.ComposerImpl
import androidx.compose.ui.Modifier

class PreviewSlotLambda(
    private val kind: Int,
) : TripleArgFunction<Any?, Any?, Any?, Unit> {

    /**
     * The arguments are untyped, so the body unboxes them itself: the composer by a cast, and the
     * flags by converting a Number to Int.
     */
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        when (kind) {
            0 -> {
                (scope as ButtonScope)

                val composer = composerArg as Composer
                val changed: Int = (changedArg as Number).toInt()

                // For these scoped bodies the guard masks with 0x51 and compares with 16. Equality
                // means none of the tracked inputs changed, and with skipping allowed the previous
                // output is kept.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The label text is resolved from a fixed string resource through the composer
                    // before it is drawn.
                    val previewLabel = com.google.firebase.components.i.K(2131886317, composer)

                    // The text uses the theme's label style, read from LocalTypography and made
                    // bold by TransitUiKt.asBoldStyle. A theme change therefore restyles the label
                    // on the next recomposition.
                    Text(
                        previewLabel,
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
                        TransitUiKt.asBoldStyle(
                            ((composer as ComposerImpl).consume(LocalTypography) as Typography).labelStyle,
                        ),
                        composer,
                        0,
                        0,
                        65534,
                    )
                }
            }

            1 -> {
                (scope as LazyItemScope)

                val composer = composerArg as Composer
                val changed: Int = (changedArg as Number).toInt()

                if ((changed and 0x51) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Adds a fixed vertical gap of 8 between lazy list items. The height is passed
                    // as a raw float.
                    Spacer(
                        Modifier.INSTANCE.height(8f),
                        composer,
                    )
                }
            }

            else -> {
                (scope as BoxScope)

                val composer = composerArg as Composer
                val changed: Int = (changedArg as Number).toInt()

                // This branch has no content to emit. Even when the skip check fails it falls
                // through and draws nothing.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
        }

        return
    }

    companion object {

        /**
         * Shared singletons, one per kind, so slot bodies passed to several composables are the
         * same object.
         */
        val buttonLabel: PreviewSlotLambda = PreviewSlotLambda(kind = 0)
        val itemSpacer: PreviewSlotLambda = PreviewSlotLambda(kind = 1)
        val emptyContent: PreviewSlotLambda = PreviewSlotLambda(kind = 2)
    }
}
