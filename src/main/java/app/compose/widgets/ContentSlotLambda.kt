/*
 * Provides a composable slot lambda that draws a single Icon. The Icon has a null content
 * description and is tinted with a colour taken from the Colors value obtained with LocalColors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.widgets

import B0.t_2
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import com.google.firebase.components.i
import androidx.compose.material.Colors

internal object ContentSlotLambda {
    val instance: (Composer, Int) -> Unit =
        { composer, changed ->
            // Skip when nothing changed since the last composition
            if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                composer.V()
            } else {
                Icon(
                    i.y(),
                    null,
                    null,
                    ((composer as t_2).l(LocalColors) as Colors).i(),
                    composer,
                    48,
                    4
                )
            }
        }
}
