/*
 * Two composable content lambdas, chosen by kind. BUTTON_TEXT puts a Text into a RowScope, using
 * the menu_item_collectively_call string in typography j passed through asBoldStyle. HEADER_ITEM
 * puts a padded Text into a LazyItemScope, using typography f and the Colors e() colour. Each call
 * gets the scope, the Composer and an integer change mask, casts all three, and returns Unit. Both
 * branches skip emitting text when the mask ANDed with 0x51 equals 16 and G() on the composer is
 * true; in that case only V() runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing.ui
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.quavatra.android.fluidhub.R

import B0.t_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import functions.TripleArgFunction
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import textstyle.asBoldStyle

class ButtonAndItemComposable(private val kind: Int) : TripleArgFunction {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    // The label is whatever K returns for the string resource and the current
                    // composer.
                    val text = com.google.firebase.components.i.K(R.string.menu_item_collectively_call, composer)
                    Text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as t_2).l(LocalTypography) as Typography).j.asBoldStyle(),
                        composer, 0, 0, 65534
                    )
                }
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    val padding = 12f
                    // Pads 12 horizontally, then adds 12 above and 6 below. RideSharingOfferItem
                    // repeats these values for its upcoming-month headers.
                    val modifier = Modifier.a.padding(padding, 0f, 2).padding(
                        0f, padding, 0f, 6f, 5
                    )
                    val text = com.google.firebase.components.i.K(2131887380, composer)
                    val impl = composer as t_2
                    val style = (impl.l(LocalTypography) as Typography).f
                    Text(
                        text, modifier, (impl.l(LocalColors) as Colors).e(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 48, 0, 65528
                    )
                }
            }
        }
        // Both kinds end here, so callers always receive Unit.
        return Unit
    }

    companion object {
        val BUTTON_TEXT = ButtonAndItemComposable(0)
        val HEADER_ITEM = ButtonAndItemComposable(1)
    }
}
