/*
 * Turns a no-argument action into a one-argument function. Kind 1 returns the action's result,
 * kind 4 returns it cast to Offset, kind 7 returns an IntOffset and kind 8 returns an append flag;
 * every other kind runs the action and returns Unit.
 */
package app.booking

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Wraps a no-argument action as a one-argument callback; [kind] selects how the argument and result are handled.
 */
class DialogActionLambda(
    private val action: () -> Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                action()
                return Unit
            }
            1 -> return action()
            2 -> {
                action()
                return Unit
            }
            3 -> {
                action()
                return Unit
            }
            4 -> return action() as Offset
            5 -> {
                action()
                return Unit
            }
            6 -> {
                action()
                return Unit
            }
            // The result must be a Number; for example, 2.6 rounds to IntOffset(3, 0), and y is
            // always 0.
            7 -> return IntOffset((action() as Number).toFloat().roundToInt(), 0)
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val list = argument as MutableList<Float>
                // A non-null result that is not a Float throws ClassCastException.
                val value = action() as Float?
                val added: Boolean
                if (value == null) {
                    added = false
                } else {
                    list.add(value)
                    added = true
                }
                // A null result appends nothing and returns false.
                return added
            }
            9 -> {
                action()
                return Unit
            }
            else -> {
                action()
                return Unit
            }
        }
    }
}
