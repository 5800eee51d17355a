package ble;

import android.bluetooth.BluetoothGatt;

/**
 * Status of a GATT operation, by the platform's raw status value (BluetoothGatt's GATT_* codes).
 * GATT_UNKNOWN (-1) stands for any value the platform list does not hold; GattStatusLookup.fromValue
 * maps a raw value to its entry.
 */
public enum GattErrorCode {
    GATT_UNKNOWN(-1),
    GATT_SUCCESS(BluetoothGatt.GATT_SUCCESS),
    GATT_READ_NOT_PERMITTED(BluetoothGatt.GATT_READ_NOT_PERMITTED),
    GATT_WRITE_NOT_PERMITTED(BluetoothGatt.GATT_WRITE_NOT_PERMITTED),
    GATT_INSUFFICIENT_AUTHENTICATION(BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION),
    GATT_REQUEST_NOT_SUPPORTED(BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED),
    GATT_INVALID_OFFSET(BluetoothGatt.GATT_INVALID_OFFSET),
    GATT_INSUFFICIENT_AUTHORIZATION(BluetoothGatt.GATT_INSUFFICIENT_AUTHORIZATION),
    GATT_INVALID_ATTRIBUTE_LENGTH(BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH),
    GATT_INSUFFICIENT_ENCRYPTION(BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION),
    GATT_CONNECTION_TIMEOUT(BluetoothGatt.GATT_CONNECTION_TIMEOUT),
    GATT_CONNECTION_CONGESTED(BluetoothGatt.GATT_CONNECTION_CONGESTED),
    GATT_FAILURE(BluetoothGatt.GATT_FAILURE);

    private final int value;

    GattErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
