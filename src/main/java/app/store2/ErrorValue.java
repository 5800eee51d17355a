/*
 * Timestamped value carrying a Throwable; the shared unset instance has timestamp -1 and no error.
 */
package app.store2;

public final class ErrorValue
extends TimestampedValue {
    public static final ErrorValue unset = new ErrorValue(-1L, null);
    public final Throwable error;

    public ErrorValue(long l, Throwable throwable) {
        super(l);
        this.error = throwable;
    }
}
