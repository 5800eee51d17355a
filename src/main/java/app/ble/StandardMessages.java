package app.ble;

/**
 * Shared singleton of BleUtils that adds nothing to it.
 */
public final class StandardMessages extends BleUtils {
    public static final StandardMessages instance = new StandardMessages();
}
