/*
 * Supplies one fixed instance on every get call; equality, hash code and text are all derived from
 * that instance.
 */
package functional;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier<T> implements Supplier2<T>, Serializable {
    public final T instance;

    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            InstanceSupplier<?> that = (InstanceSupplier<?>) obj;
            // Objects.equals is used, so two suppliers holding null instances count as equal.
            return java.util.Objects
                    .equals(
                            this.instance,
                            that.instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the instance's hash, or exactly 31 when the
        // instance is null.
        return Arrays.hashCode(new Object[]{instance});
    }

    @Override
    public final String toString() {
        final String valueStringLength = String.valueOf(this.instance);
        // The extra 22 chars leave room for the 21-char prefix and the closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(valueStringLength.length() + 22);
        stringBuilder.append("Suppliers.ofInstance(").append(valueStringLength).append(")");
        return stringBuilder.toString();
    }
}
