/*
 * Runs a wrapped Runnable in a way chosen by kind: kinds 0 and 2 just run it, kind 1 logs any
 * Exception instead of rethrowing, and any other kind first resets the calling thread to default
 * priority.
 */
package app.booking.ui;

import android.util.Log;

public final class GuardedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public GuardedRunnable(int i, Runnable runnable) {
        this.kind = i;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.task.run();
                return;
            case 1:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    Log.e("Executor", "Background execution failure.", e);
                    return;
                }
            case 2:
                this.task.run();
                return;
            default:
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Kind 2 reports the wrapped task's text, so logs show the task, not the wrapper.
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
