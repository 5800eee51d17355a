/*
 * Writes a value into one shared state, and kind chooses the cast and conversion. A value of the
 * wrong type makes the cast throw.
 */
package app.profile

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalTime

internal class ValueSetter(
    private val kind: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val it = o as Int?
                val value = it ?: 0
                state.value = value
            }
            1 -> {
                val it = o as Boolean
                state.value = it
            }
            2 -> {
                val it = o as Boolean
                state.value = it
            }
            3 -> {
                val it = o as LocalDate
                // The date is stored inside a one-element list rather than on its own.
                val value = listOf(it)
                state.value = value
            }
            4 -> {
                val it = o as LocalTime
                state.value = it
            }
            else -> {
                // Kinds 5 and above store the negation, so an input of true stores false.
                val value = !(o as Boolean)
                state.value = value
            }
        }
    }
}
