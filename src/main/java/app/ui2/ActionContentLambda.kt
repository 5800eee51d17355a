/*
 * Replays a SelectionField call on a ChipSurfaceState as a function of a Composer and an Int.
 * Every argument is captured in the constructor and forwarded unchanged, except that changedFlags
 * gets its lowest bit set and then passes through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.components.ChipSurfaceState
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ActionContentLambda(
    val state: ChipSurfaceState,
    val modifier: O0.p_2,
    val title: String,
    val items: List<*>,
    val enabled: Boolean,
    val selected: Boolean,
    val textFormat: SpanStyle,
    val textStyle: TextStyle,
    val changed: Boolean,
    val onClick: Function1<Any?, Unit>,
    val changedFlags: Int,
    val changedFlags2: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // p2 is only cast. The flags passed on come from the captured fields, not from p2.
        state.SelectionField(modifier, title, items, enabled, selected, textFormat, textStyle, changed, onClick, composer, updateChangedFlags(changedFlags or 1), changedFlags2)
        return Unit
    }
}
