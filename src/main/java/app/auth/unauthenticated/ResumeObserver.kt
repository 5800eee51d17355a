/*
 * A lifecycle callback that stores only ON_RESUME in the shared state; every other event is
 * ignored, so the state keeps its previous value.
 */
package app.auth.unauthenticated

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class ResumeObserver(
    private val state: MutableState<Lifecycle.Event?>,
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> state.value = event
            else -> {}
        }
    }
}
