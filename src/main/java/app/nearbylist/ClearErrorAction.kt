/*
 * Clears the stored lifecycle event by setting the shared state back to null.
 */
package app.nearbylist

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

class ClearErrorAction(
    val state: MutableState<Lifecycle.Event?>,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
