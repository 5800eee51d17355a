/*
 * Builds a table from each BluetoothErrorType ordinal to a case number from 1 to 9, which switch
 * statements over that enum index into. The array is sized to the enum's current constant count,
 * so any constant not listed keeps the default 0. Each assignment has its own try block. If a
 * constant is missing from the enum at run time, it raises NoSuchFieldError, and only its slot is
 * skipped rather than class initialization failing.
 */
package app.bluetooth.errors;

import app.billing.result.BluetoothErrorType;

public abstract class BluetoothErrorSwitchMap {
    public static final int[] $SwitchMap$app$bluetooth$BluetoothError;

    static {
        int[] ordinals = new int[BluetoothErrorType.values().length];
        try {
            ordinals[BluetoothErrorType.BLUETOOTH_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothErrorType.BLUETOOTH_OFF_THEN_ENABLED_BY_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothErrorType.BLUETOOTH_UNAUTHORIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothErrorType.POST_CHECK_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothErrorType.NO_LOCATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothErrorType.OFFLINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothErrorType.OUTSIDE_OPERATING_AREA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothErrorType.TIMEOUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BluetoothErrorType.OTHER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$bluetooth$BluetoothError = ordinals;
    }
}
