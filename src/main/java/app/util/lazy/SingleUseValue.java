package app.util.lazy;

/**
 * A value that is handed out once.
 */
public final class SingleUseValue {

    public final Object value;

    public boolean consumed;

    public SingleUseValue(Object value) {
        this.value = value;
    }

    // Hands out the value on the first call only; later calls get null.
    public final Object take() {
        // A stored null value cannot be told apart from one already taken.
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
