/*
 * Callback that changes a shared Compose state in a way chosen by kind: clearing it, setting or
 * toggling a flag, or writing a fixed string. Kind 15 only reads the value back as a list, and
 * every other kind returns Unit.
 */
package app.navigation

import androidx.compose.runtime.MutableState

class StateUpdateAction(val kind: Int, val state: MutableState<Any?>) : () -> Any? {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> state.value = false
            // Toggling kinds, and any unlisted kind, need a Boolean in the state. A null or any
            // other type makes the cast throw.
            1, 3, 8, 9, 10, 11, 16, 18, 20 -> state.value = !(state.value as Boolean)
            2, 17 -> state.value = true
            4, 12, 13, 19 -> state.value = false
            5 -> state.value = null
            6 -> state.value = "end_rental"
            7 -> state.value = "lock"
            14 -> state.value = ""
            15 -> return state.value as List<*>?
            else -> state.value = !(state.value as Boolean)
        }
        return Unit
    }
}
