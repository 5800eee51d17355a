/*
 * Holds one shared instance and declares no other state.
 */
package app.ble;

public final class DefaultConfig {
    public static final DefaultConfig instance = new DefaultConfig();
}
