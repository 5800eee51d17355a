package app.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A worker thread with the given name; {@link #counter} numbers the threads the analytics thread factory makes
 * ("Segment-1", "Segment-2", ...).
 */
public class NamedThread extends Thread {
    /** The number of the next analytics thread, shared by all factories. */
    public static final AtomicInteger counter = new AtomicInteger(1);

    public NamedThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
