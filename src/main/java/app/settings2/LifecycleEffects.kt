/*
 * Subscribes a callback to the composition's current lifecycle owner for as long as the call stays
 * composed.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleEventEffect(
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // The observer reads this state, so a new callback takes effect without re-registering.
    val onEventState = rememberUpdatedState(onEvent)
    val lifecycleState = rememberUpdatedState(LocalLifecycleOwner.current)
    val lifecycle = lifecycleState.value
    // These State objects stay stable, so one effect object serves the call site.
    val eventEffect = remember(lifecycleState, onEventState) { LifecycleObserverEffect(lifecycleState, onEventState) }
    // A new owner restarts the effect, moving the observer over.
    DisposableEffect(lifecycle, eventEffect)
}
