/*
 * Connection lifecycle states, each paired with an integer code from 0 for STATE_DISCONNECTED to 3
 * for STATE_DISCONNECTING, readable through getValue.
 */
package ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    STATE_DISCONNECTED(0),
    STATE_CONNECTING(1),
    STATE_CONNECTED(2),
    STATE_DISCONNECTING(3);
    
    private static final EnumEntries<ConnectionState> ENTRIES;
    public static final ConnectionStateLookup Companion;
    private final int value;

    /**
     * Codes are stored per constant rather than taken from the ordinal, so reordering the
     * constants would not change them.
     */
    private ConnectionState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    static {
        // values() returns the constants in declaration order, and enumEntries wraps that array as
        // ENTRIES.
        ConnectionState[] connectionStateArr = values();
        ENTRIES = EnumEntriesKt.enumEntries(connectionStateArr);
        Companion = new ConnectionStateLookup();
    }
}
