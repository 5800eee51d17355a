/*
 * Emits the outlined button's label text, styled from the current typography's button style with
 * the light treatment, and skips when the composer reports no change.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.compose8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.content2.LocalTypography
import app.compose.content2.Text2
import app.compose.util.TransitUiKt
import functions.TripleArgFunction
import kotlin.jvm.internal.Lambda

// Text label shown inside the outlined button
class OutlinedButtonLabel(arity: Int) : Lambda<Any?>(arity), TripleArgFunction {

    /**
     * The first argument is ignored, the second must be the Composer and the third the changed
     * flags as a Number. When the flags masked with 0x51 equal 16 and the composer is skipping,
     * output is kept; the method returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = com.google.firebase.components.i.K(2131887190, composer)
            val typography = LocalTypography
            Text2(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TransitUiKt.asLightStyle(composer.consume(typography).buttonStyle),
                composer, 0, 0, 65534
            )
        }
        return Unit
    }

    /**
     * Holds no per-call state, so a single arity-three instance is shared.
     */
    companion object {
        @JvmField
        val INSTANCE = OutlinedButtonLabel(3)
    }
}
