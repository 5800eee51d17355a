package app.tasks;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A {@link ThreadFactory} that creates daemon threads named "RxBleThread-1", "RxBleThread-2" and so on
 */
public final class RxBleThreadFactory extends AtomicLong implements ThreadFactory {
    @Override
    public Thread newThread(Runnable action) {
        // The count comes from the inherited AtomicLong, so the first thread is numbered 1 and
        // names stay unique.
        String name = "RxBleThread-" + incrementAndGet();
        Thread thread = new threads.NamedThread(action, name, 1);
        // 5 is Thread.NORM_PRIORITY.
        thread.setPriority(5);
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    }
}
