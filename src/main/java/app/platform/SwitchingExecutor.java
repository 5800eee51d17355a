/*
 * Executor whose fixed mode picks the thread. Mode 0 runs each task at once on the calling thread;
 * any other mode hands it to ArchTaskExecutor's IO executor.
 */
package app.platform;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                ArchTaskExecutor.getInstance().delegate.ioExecutor.execute(runnable);
                return;
        }
    }
}
