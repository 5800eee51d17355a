package app.ble;

/**
 * Exception for invalid SDK state, carrying a message.
 */
public final class StateError extends BaseException {
    public StateError(String str) {
        super(str);
    }
}
