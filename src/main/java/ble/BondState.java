package ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Bond states, each paired with a fixed integer code: NONE 10, BONDING 11, BONDED 12. The static
 * getValue reads a state's code, and StateLookup.fromValue maps a code back to its state.
 */
public enum BondState {
    NONE(10),
    BONDING(11),
    BONDED(12);

    private static final EnumEntries<BondState> ENTRIES;
    public static final StateLookup Companion;
    private final int value;

    private BondState(int value) {
        this.value = value;
    }

    /**
     * A static accessor that takes the state as an argument, used by StateLookup when it compares
     * codes.
     */
    public static final int getValue(BondState state) {
        return state.value;
    }

    static {
        BondState[] bondStateArr = values();
        ENTRIES = EnumEntriesKt.enumEntries(bondStateArr);
        Companion = new StateLookup();
    }
}
