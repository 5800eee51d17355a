/*
 * Builds static switch tables: flags is a six-slot array where only index 3 holds 1.
 */
package app.ble;

import app.device.DeviceState;

public abstract class Mappings {
    public static final int[] flags;
    public static final int[] $SwitchMap$app$device$DeviceState;

    static {
        int[] newArray = new int[6];
        System.arraycopy(BleUtils.SCAN_CODES, 0, newArray, 0, 6);
        int[] codes = new int[6];
        codes[3] = 1;
        flags = codes;
        int[] states = new int[DeviceState.values().length];
        // Only READY gets case 1; every other DeviceState ordinal keeps 0, which falls to a
        // switch's default branch.
        states[DeviceState.READY.ordinal()] = 1;
        $SwitchMap$app$device$DeviceState = states;
    }
}
