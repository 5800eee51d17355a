/*
 * Timestamped value that carries nothing beyond its timestamp.
 */
package app.store2;

public final class FreshValue
extends TimestampedValue {
    public FreshValue(long l) {
        super(l);
    }
}
