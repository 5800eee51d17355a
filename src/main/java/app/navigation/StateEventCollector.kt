package app.navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects MainActivity's tab events for a main-screen destination: kind 0 (the Home screen) sets
 * its refresh flag ([state]) on every event, so re-selecting the tab reloads the screen.
 */
class StateEventCollector(val kind: Int, val state: MutableState<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> state.value = true
        }
    }
}
