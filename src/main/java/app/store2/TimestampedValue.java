/*
 * Base class holding one immutable long timestamp, shared by FreshValue and ErrorValue.
 */
package app.store2;

public abstract class TimestampedValue {
    public final long timestamp;

    public TimestampedValue(long l) {
        this.timestamp = l;
    }
}
