/*
 * Maps a native PHY code to its Phy constant by searching the constants in order.
 */
package ble;

import strings.ResourceStrings;

public final class PhyLookup {

    public PhyLookup() {
    }

    /**
     * Create an instance from the native int value.
     */
    public static Phy fromValue(int value) {
        Phy phy = null;
        Phy[] entries = Phy.values();
        for(Phy entry : entries) {
            if(entry.getValue() == value) {
                phy = entry;
                break;
            }
        }
        // Any code other than 1, 2 or 3 (for example 0 or 4) reaches this throw, with a message
        // built by ResourceStrings.appendInt from the value and a prefix.
        if(phy == null) {
            throw new IllegalArgumentException(ResourceStrings.appendInt(value, "Cannot create BleGattPhy for value: "));
        }
        return phy;
    }
}
