package app.ui.overlay

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

/** Clears the stored lifecycle event by setting stateHolder.value to null. */
internal class ClearStateAction(private val stateHolder: MutableState<Lifecycle.Event?>) : () -> Unit {
    /**
     * Resetting to null lets the next ON_RESUME change the state again and re-key the overlay
     * effect.
     */
    override fun invoke() {
        stateHolder.value = null
    }
}
