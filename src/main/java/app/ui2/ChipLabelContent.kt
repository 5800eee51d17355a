/*
 * Row label content whose kind picks one of three layouts. Each branch unpacks the composer and
 * change flags from untyped arguments and may skip when nothing changed. Otherwise it composes the
 * optional content inside its own replaceable group and then draws the label with Text. Kind 0 and
 * the default kind align and pad the label inside the row scope, while kind 1 ignores the scope
 * and adds a gap after any leading content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.adjustTextStyle

class ChipLabelContent(
    val content: Function2<Composer, Int, Unit>?,
    val label: String,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if the caller passes a receiver that is not a
                // RowScope, or a composer or flags of the wrong type.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Records whether the receiver scope changed, unless the caller already knows.
                val dirty =
                    if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Skips only when the merged flags pass the test and the composer is skipping;
                // otherwise the content and label are composed again.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group keeps the slots for the optional content separate, so whether
                    // content is null does not disturb the Text that follows.
                    composer.startReplaceableGroup(-1110015341)
                    content?.invoke(composer, 0)
                    composer.endReplaceableGroup()
                    // The label is aligned within the row and padded 8 dp on every side.
                    val modifier = with(scope) { Modifier.align(Alignment.c0) }.padding(8.dp)
                    // The text color comes from the colors local and the style from the typography
                    // local, both read at composition time.
                    val color = composer.consume(LocalColors).e()
                    val style = composer.consume(LocalTypography).i
                    Text(
                        label, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        style, composer, 0, 3120, 55288,
                    )
                }
            }

            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This branch never reads p1, so its skip test looks only at the flags passed in.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1016606822)
                    // The gap is added only when there is content, so a label with no leading
                    // content starts flush.
                    if (content != null) {
                        content.invoke(composer, 0)
                        // Gap between the leading content and the label.
                        Spacer(Modifier.width(12f), composer)
                    }
                    composer.endReplaceableGroup()
                    // The style is the typography value passed through adjustTextStyle; letter
                    // spacing is supplied to Text separately.
                    val style = adjustTextStyle(composer.consume(LocalTypography).j)
                    val letterSpacing = ng.c_2.L(1.25)
                    Text(
                        label, null, 0L, 0L, null, null, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 12582912, 0, 65406,
                    )
                }
            }

            else -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Records whether the receiver scope changed, unless the caller already knows.
                val dirty =
                    if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1881666849)
                    content?.invoke(composer, 0)
                    composer.endReplaceableGroup()
                    val modifier = with(scope) { Modifier.align(Alignment.c0) }.padding(8.dp)
                    // Unlike kind 0, no color is read from the colors local, and the style is
                    // derived from the same typography value through TextStyle.a.
                    val style = TextStyle.a(
                        composer.consume(LocalTypography).i, 0L, ng.c_2.M(14), null, null, 0L, 0, 0L, null,
                        null, 0, 0, 16777213,
                    )
                    Text(
                        label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        style, composer, 0, 3120, 55292,
                    )
                }
            }
        }
        // Every branch returns Unit, so callers receive no result.
        return Unit
    }
}
