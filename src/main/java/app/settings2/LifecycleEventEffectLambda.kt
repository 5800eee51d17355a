package app.settings2

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Re-runs LifecycleEventEffect with the callback it was first composed with.
class LifecycleEventEffectLambda(private val content: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    /**
     * Only the callback is kept; the lifecycle owner is looked up again on every invocation.
     */
    @Composable
    operator fun invoke() {
        LifecycleEventEffect(content)
    }
}
