/*
 * Makes threads by kind: kind 0 gives a maximum-priority thread under one fixed name on every
 * call, and any other kind gives a NamedThread numbered from the static NamedThread.counter shared
 * by all factories.
 */
package app.booking.ui;

import java.util.concurrent.ThreadFactory;

import app.util.NamedThread;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int kind;

    public PriorityThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                // 10 equals Thread.MAX_PRIORITY.
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            default:
                return new NamedThread(runnable, "Segment-" + NamedThread.counter.getAndIncrement());
        }
    }
}
