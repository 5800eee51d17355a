/*
 * Resets the shared lifecycle-event state to null so that a recorded event is not seen again.
 */
package app.auth.unauthenticated

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

internal class ClearStateAction(private val state: MutableState<Lifecycle.Event?>) : Function0<Unit> {
    override fun invoke() { state.value = null }
}
