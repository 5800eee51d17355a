/*
 * Renders a status label as a two-argument composable lambda. The two shared instances, Primary
 * and Secondary, differ only in variant, which picks the string resource to show. Each call looks
 * up that string, takes the theme text color at half alpha, and draws the result with Text. When
 * the flags say nothing changed and the composer is skipping, the group is skipped and nothing is
 * drawn.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing4

import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import app.colorspace.AlphaColors
import com.google.firebase.components.i
import kotlin.jvm.internal.Lambda
import androidx.compose.material.Colors
import runtime.ComposerCore

class StatusText(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    companion object {
        @JvmField
        val Primary = StatusText(2, 0)

        @JvmField
        val Secondary = StatusText(2, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Masking with 0xb keeps the low flag bits, and 2 means the caller reported no change.
        // Skipping needs that and a skipping composer.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerCore).isSkipping()) {
            (composer as ComposerCore).skipToGroupEnd()
        } else {
            // Variant 0 (Primary) takes the first resource id; variant 1 (Secondary), and any
            // other value, takes the second.
            val numberId = if (variant == 0) 2131888319 else 2131888323
            val label = i.K(numberId, composer)
            val colorsKey = LocalColors
            // Alpha 0.5 is applied to the text color read from LocalColors, so the label follows
            // the current theme at half strength.
            val modifier = AlphaColors.withAlpha(
                0.5f,
                ((composer as ComposerCore).consume(colorsKey) as Colors).textColor()
            )

            Text(
                label, null, modifier, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
            )
        }
        return Unit
    }
}
