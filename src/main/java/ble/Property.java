/*
 * Characteristic property flags, each holding a single-bit value from 1 to 128, so several can be
 * combined in one mask. The constants are listed alphabetically rather than by bit.
 */
package ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Property {
    PROPERTY_BROADCAST(1),
    PROPERTY_EXTENDED_PROPS(128),
    PROPERTY_INDICATE(32),
    PROPERTY_NOTIFY(16),
    /**
     * READ is bit 2 even though it is listed after the larger flags, so tests must go by getValue
     * and not by declaration order.
     */
    PROPERTY_READ(2),
    PROPERTY_SIGNED_WRITE(64),
    PROPERTY_WRITE(8),
    PROPERTY_WRITE_NO_RESPONSE(4);
    
    private static final EnumEntries<Property> ENTRIES;
    public static final PropertyLookup Companion;
    private final int value;

    private Property(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    static {
        Property[] propertyArr = values();
        ENTRIES = EnumEntriesKt.enumEntries(propertyArr);
        Companion = new PropertyLookup();
    }
}
