/*
 * Publishes one UI event on the main dispatcher and suspends the caller until publish returns.
 */
package app.account.session

import app.ui.event.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StateEventJob(private val event: UiEvent) {
    suspend fun run() {
        withContext(Dispatchers.Main) { event.publish() }
    }
}
