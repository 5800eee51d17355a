package app.async

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspends until this lifecycle has reached at least STARTED. Returns immediately if it already has. Cancelling
// the waiting coroutine (by its owning scope ending) removes the observer — no leak.
suspend fun Lifecycle.awaitStarted() {
    // Fast path: no observer is added when STARTED is already reached.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    // Holder so the observer can be removed once the wait ends, normally or by cancellation.
    val holder = arrayOfNulls<LifecycleEventObserver>(1)
    // The finally removes the observer when the coroutine is cancelled before ON_START arrives.
    try {
        suspendCancellableCoroutine { cont ->
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        // Self-removal makes the resume happen at most once.
                        source.lifecycle.removeObserver(this)
                        // Skips resuming a continuation that was already cancelled.
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
            holder[0] = observer
            addObserver(observer)
        }
    } finally {
        holder[0]?.let { removeObserver(it) }
    }
}
