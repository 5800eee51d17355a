/*
 * Shared singleton instance of a class with no state.
 */
package app.ble;

public final class EmptyValue {
    public static final EmptyValue instance = new EmptyValue();
}
