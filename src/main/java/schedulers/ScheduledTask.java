/*
 * Queue entry that pairs a runnable with its due time and sequence number. Entries compare by time
 * first and then by sequence, so two tasks both due at 500 with sequences 3 and 7 run 3 first.
 * disposed is volatile so that a change made on another thread is seen by the draining thread.
 */
package schedulers;

public final class ScheduledTask implements Comparable {
    public final Runnable task;
    public final long time;
    public final int sequence;
    public volatile boolean disposed;

    /**
     * The time is unboxed here, so passing a null Long throws NullPointerException.
     */
    public ScheduledTask(Runnable task, Long time, int sequence) {
        this.task = task;
        this.time = time;
        this.sequence = sequence;
    }

    @Override
    public final int compareTo(Object o) {
        ScheduledTask other = (ScheduledTask) o;
        long initialComparison = this.time;
        long otherDelay = other.time;
        int result = initialComparison < otherDelay ? -1 : (initialComparison > otherDelay ? 1 : 0);
        if (result == 0) {
            int sequence1 = this.sequence;
            int sequence2 = other.sequence;
            result = (sequence1 < sequence2 ? -1: (sequence1 > sequence2 ? 1 : 0));
        }
        return result;
    }
}
