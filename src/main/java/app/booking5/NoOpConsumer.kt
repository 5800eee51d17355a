package app.booking5

import app.ui.event.UiEvent

/**
 * No-op consumer for UI events
 */
object NoOpConsumer : (UiEvent) -> Unit {
    /**
     * Drops every event, so it can fill any (UiEvent) -> Unit callback without effect.
     */
    override fun invoke(p1: UiEvent) {
        // No-op
    }
}
