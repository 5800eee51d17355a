/*
 * Calls its delegate supplier once, caches the result, then clears its own delegate reference.
 * There is no constructor, so delegate must be assigned before the first get.
 */
package functional;

import java.util.Objects;

public final class NullingMemoizer<T> implements Supplier2<T> {
    public volatile boolean initialized;
    public volatile Supplier2<T> delegate;
    public T value;

    @Override
    public final T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // A delegate that was never assigned fails here with NullPointerException.
                    final Supplier2<T> delegate = Objects.requireNonNull(this.delegate);
                    final T t = delegate.get();
                    value = t;
                    // The cached value is published through the volatile flag before the delegate
                    // is cleared. A delegate that throws is kept and retried on the next get.
                    initialized = true;
                    this.delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        // A null delegate is taken to mean the value has been computed, so the cached result is
        // shown instead.
        if (delegate == null) {
            String valueStringLength = String.valueOf(value);
            int length = valueStringLength.length();
            StringBuilder stringBuilder = new StringBuilder(length + 25);
            stringBuilder.append("<supplier that returned ").append(valueStringLength).append(">");
            delegate = stringBuilder.toString();
        }
        final String valueStringLength2 = String.valueOf(delegate);
        int length2 = valueStringLength2.length();
        StringBuilder stringBuilder2 = new StringBuilder(length2 + 19);
        stringBuilder2.append("Suppliers.memoize(").append(valueStringLength2).append(")");
        return stringBuilder2.toString();
    }
}
