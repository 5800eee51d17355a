/*
 * Lifecycle callback that writes ON_RESUME into the given Compose state each time its owner
 * resumes, ignoring every other lifecycle event.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ResumeEventObserver(val state: MutableState<Any?>) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override operator fun invoke(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) state.value = event
    }
}
