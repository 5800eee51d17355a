/*
 * Enumerates the kinds of Bluetooth, MSC and characteristic failures.
 */
package app.bluetooth;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BleErrorType {
    NEARBY_DEVICE_NOT_FOUND,
    SERVICE_NOT_FOUND,
    READ_CHARACTERISTIC_NOT_FOUND,
    WRITE_CHARACTERISTIC_NOT_FOUND,
    DEVICE_DISCONNECTED,
    UNDEFINED,
    BLUETOOTH_TIMEOUT,
    MSC_CONNECT_FAILED,
    MSC_OPERATION_FAILED,
    MSC_FINALIZE_FAILED,
    BLUETOOTH_CONNECT_FAILED,
    SEND_DATA_TO_CHARACTERISTIC_FAILED;

    /**
     * The entries list is built once from values() when the class loads and shared by every
     * getEntries() call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
