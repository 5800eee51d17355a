/*
 * Creates threads for an executor, giving every thread the same fixed name "kronos-android".
 */
package app.clock;

import java.util.concurrent.ThreadFactory;

public final class KronosThreadFactory implements ThreadFactory {
    public static final KronosThreadFactory INSTANCE = new KronosThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "kronos-android");
    }
}
