/*
 * Serves as the DisposableEffect body for LifecycleEventEffect: each run attaches one observer and
 * returns the disposal that detaches it.
 */
package app.settings2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Observes the current owner's lifecycle and forwards its events to the latest callback.
class LifecycleObserverEffect(
    private val lifecycleOwnerState: State<LifecycleOwner>,
    private val onEventState: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Read once per run, so disposal removes the observer from the same lifecycle it joined
        // even if the owner state changes later.
        val lifecycle = lifecycleOwnerState.value.lifecycle
        // Reading the state at each event picks up newer callbacks without re-adding the observer.
        val observer = LifecycleEventObserver { source, event -> onEventState.value(source, event) }
        lifecycle.addObserver(observer)
        return scope.onDispose { lifecycle.removeObserver(observer) }
    }
}
