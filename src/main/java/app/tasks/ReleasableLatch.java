/*
 * A one-shot gate: awaitRelease blocks until release has been called once, and after that every
 * later wait returns immediately.
 */
package app.tasks;

import core.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReleasableLatch {
    public AtomicBoolean released;

    public ReleasableLatch() {
        released = new AtomicBoolean(false);
    }

    /**
     * Block until {@link #release} has been called
     */
    public synchronized void awaitRelease() {
        while (!released.get()) {
            try {
                // The loop rechecks the flag after each wake-up, so a spurious wake-up goes back
                // to waiting.
                wait();
            } catch (InterruptedException e) {
                // Interruption does not end the wait; it is logged only while the latch is still
                // closed, and the loop then continues.
                if (!released.get())
                    Logger.log(5, e, "Queue's awaitRelease() has been interrupted abruptly while it wasn't released by the release() method.");
            }
        }
    }

    /**
     * See {@link #awaitRelease}
     */
    public synchronized void release() {
        if (released.compareAndSet(false, true)) {
            notify();
        }
    }

    // Leaves the released flag unset.
    public ReleasableLatch(int ignored) {}
}
