/*
 * Creates threads named by a prefix chosen by kind plus a number from this factory's own
 * AtomicInteger. getAndIncrement keeps numbers distinct within one factory even when threads are
 * created concurrently, while two factories of the same kind each run their own sequence.
 */
package app.booking.ui;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(int i) {
        this.kind = i;
        // Kinds 1 and 2 number from 1, and all others from 0: the first thread from a kind 2
        // factory gets suffix 1, and from a kind 3 factory suffix 0.
        switch (i) {
            case 1:
                this.threadCounter = new AtomicInteger(1);
                return;
            case 2:
                this.threadCounter = new AtomicInteger(1);
                return;
            case 3:
                this.threadCounter = new AtomicInteger(0);
                return;
            case 4:
                this.threadCounter = new AtomicInteger(0);
                return;
            case 5:
                this.threadCounter = new AtomicInteger(0);
                return;
            default:
                this.threadCounter = new AtomicInteger(0);
                return;
        }
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                Locale locale = Locale.US;
                // getAndIncrement returns the old value, so the first name ends in 0 and the next
                // in 1.
                thread.setName("CameraX-camerax_io_" + this.threadCounter.getAndIncrement());
                return thread;
            case 1:
                // %d is filled with the boxed counter value, for example 1 for the first thread.
                return new Thread(runnable, String.format("firebase-installations-executor-%d", Integer.valueOf(this.threadCounter.getAndIncrement())));
            case 2:
                return new Thread(runnable, "ModernAsyncTask #" + this.threadCounter.getAndIncrement());
            case 3:
                Thread thread2 = new Thread(runnable);
                thread2.setName("arch_disk_io_" + this.threadCounter.getAndIncrement());
                return thread2;
            case 4:
                Thread thread3 = new Thread(runnable);
                Locale locale2 = Locale.US;
                thread3.setName("CameraX-core_camera_" + this.threadCounter.getAndIncrement());
                return thread3;
            default:
                // Kind 5, any higher value and negative values all use this name.
                return new Thread(runnable, "CameraX-image_capture_" + this.threadCounter.getAndIncrement());
        }
    }
}
