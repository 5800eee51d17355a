/*
 * Emits a debug-view event stamped with the trusted clock's current time.
 */
package app.lifecycle

import app.ui.event.ShowDebugView

class TimeEmitter(private val viewModel: SessionViewModel) {
    suspend fun emit() {
        viewModel.channel.emit(ShowDebugView(viewModel.trustedTimeProvider.now()))
    }
}
