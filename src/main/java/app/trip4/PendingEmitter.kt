/*
 * Emits true on eventFlow from a new viewModelScope coroutine, so the caller never suspends.
 */
package app.trip4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SingleTripViewModel.emitPending() {
    viewModelScope.launch {
        eventFlow.emit(true)
    }
}
