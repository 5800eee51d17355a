/*
 * Renders a time picker showing time, padded by 8 dp, as a three-argument composable lambda that
 * takes the Composer as its second argument and sends the picker's changes to onAction.
 */
package app.ridesharing4

import androidx.compose.runtime.Composer
import app.ui.screens.BindingAdapters
import functions.TripleArgFunction
import java.time.LocalTime
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class AnimatedTripContent(
    @JvmField val time: LocalTime,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val variant: Int
) : Lambda<Any?>(3), TripleArgFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val actionTypeModifier = Modifier
        val modifier = actionTypeModifier.padding(Dp(8))
        BindingAdapters.timePicker(modifier, null, null, time, onAction, composer, 4486, 2)
        return Unit
    }
}
