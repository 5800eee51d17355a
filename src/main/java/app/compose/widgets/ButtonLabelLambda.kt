/*
 * Provides a composable row-content lambda that shows the end-session string resource as a Text.
 * Its colour comes from the Colors value obtained with LocalColors. Its style comes from a
 * Typography entry obtained with LocalTypography and passed through TextStyles.resolve.
 */
package app.compose.widgets
import com.quavatra.android.fluidhub.R

import B0.t_2
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import com.google.firebase.components.i
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import theme.TextStyles

/**
 * One shared lambda with no state of its own; the RowScope argument is ignored.
 */
internal object ButtonLabelLambda {
    val instance: (RowScope, Composer, Int) -> Unit =
        { _, composer, changed ->
            // Skip when nothing changed since the last composition
            if ((changed and 0x51) == 16 && (composer as t_2).G()) {
                composer.V()
            } else {
                val string = i.K(R.string.home_on_trip_page_button_end_session, composer)
                val style = TextStyles.resolve(((composer as t_2).l(LocalTypography) as Typography).j)
                // Only the string, the colour, the style and the composer carry real values here.
                // These are positional arguments, so their order must match Text's parameter list
                // exactly, and changing one means checking all the others.
                Text(
                    string,
                    null,
                    (composer.l(LocalColors) as Colors).i(),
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
                    style,
                    composer,
                    0,
                    0,
                    65530
                )
            }
        }
}
