package ble;

public final class GattStatusLookup {

    public GattStatusLookup() {
    }

    /**
     * Create an instance from the raw GATT status value or
     * **GATT_UNKNOWN** if no matching status could be found
     */
    public static GattErrorCode fromValue(int value) {
        GattErrorCode status = null;
        GattErrorCode[] codes = GattErrorCode.values();
        // The first matching entry in declaration order wins.
        for (GattErrorCode code : codes) {
            if (code.getValue() == value) {
                status = code;
                break;
            }
        }
        // Unmatched values never throw; they map to GATT_UNKNOWN.
        return status == null ? GattErrorCode.GATT_UNKNOWN : status;
    }
}
