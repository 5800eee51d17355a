package app.ble;

import app.actions.Action;

//! Action that does nothing

public final class NoOpRunnable implements Action {
    /**
     * Deliberate no-op.
     */
    @Override
    public final void run() {
    }
}
