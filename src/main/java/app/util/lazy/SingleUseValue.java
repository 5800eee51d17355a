package app.util.lazy;

/**
 * A value that is handed out once.
 */
public final class SingleUseValue<T> {

    public final T value;

    public boolean consumed;

    public SingleUseValue(T value) {
        this.value = value;
    }

    // Hands out the value on the first call only; later calls get null.
    public final T take() {
        // A stored null value cannot be told apart from one already taken.
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
