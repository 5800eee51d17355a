/*
 * Callback that resets the given Compose state to null.
 */
package app.navigation

import androidx.compose.runtime.MutableState

class ClearStateAction(val state: MutableState<Any?>) : () -> Unit {
    override operator fun invoke() {
        state.value = null
    }
}
