package app.ui.overlay

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle listener used by ImageGalleryContent.
 * When the event is ON_RESUME, writes it to the state holder -- otherwise a no-op.
 */
internal class ResumeEventListener(
    private val stateHolder: MutableState<Lifecycle.Event?>,
) : ((LifecycleOwner, Lifecycle.Event) -> Unit) {
    /**
     * Other events are ignored, so the stored value stays ON_RESUME until ClearStateAction sets it
     * back to null.
     */
    override fun invoke(owner: LifecycleOwner, it: Lifecycle.Event) {
        if (it == Lifecycle.Event.ON_RESUME) {
            stateHolder.value = it
        }
    }
}
