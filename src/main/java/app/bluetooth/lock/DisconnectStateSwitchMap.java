/*
 * Maps ConnectionState ordinals to switch cases. STATE_DISCONNECTED gives 1 and every other state
 * gives 0.
 */
package app.bluetooth.lock;

import ble.ConnectionState;

public abstract class DisconnectStateSwitchMap {
    public static final int[] $SwitchMap$ble$ConnectionState;

    static {
        int[] iArr = new int[ConnectionState.values().length];
        try {
            iArr[ConnectionState.STATE_DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ble$ConnectionState = iArr;
    }
}
