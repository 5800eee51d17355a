/*
 * Wraps a delegate supplier and calls it at most once, caching the result, including null, for
 * every later get. Double-checked locking on a volatile flag keeps the common path lock-free.
 */
package functional;

import java.io.Serializable;

public final class MemoizedSupplier<T> implements Supplier2<T>, Serializable {
    public final Supplier2<T> delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again.
     */
    public volatile transient boolean initialized;
    public transient T value;

    public MemoizedSupplier(Supplier2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        // Only callers that see the flag unset take the lock and recheck, so concurrent first
        // callers invoke the delegate once. If it throws, the flag stays false and the next get
        // retries.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    // The value is written before the volatile flag, so a thread that reads the
                    // flag as true also sees the value.
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate;
        if (initialized) {
            String valueStringLength = String.valueOf(value);
            int length = valueStringLength.length();
            // The constants size the builders for the fixed text: 25 for "<supplier that returned
            // >" and 19 for "Suppliers.memoize()".
            StringBuilder stringBuilder = new StringBuilder(length + 25);
            stringBuilder.append("<supplier that returned ").append(valueStringLength).append(">");
            delegate = stringBuilder.toString();
        } else {
            delegate = this.delegate;
        }
        String valueStringLength2 = String.valueOf(delegate);
        int length2 = valueStringLength2.length();
        StringBuilder stringBuilder2 = new StringBuilder(length2 + 19);
        stringBuilder2.append("Suppliers.memoize(").append(valueStringLength2).append(")");
        return stringBuilder2.toString();
    }
}
