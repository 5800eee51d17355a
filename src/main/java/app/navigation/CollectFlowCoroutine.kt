/*
 * Coroutine body that collects the activity's events flow into the given state through
 * StateEventCollector, suspending until the flow ends or the scope is cancelled.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import com.quavatra.android.fluidhub.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class CollectFlowCoroutine(val activity: MainActivity, val state: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.events.collect(StateEventCollector(0, state))
    }
}
