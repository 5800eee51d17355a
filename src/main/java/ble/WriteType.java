package ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Write types paired with the codes 2, 1 and 4, so declaration order does not follow the codes. No
 * lookup companion is declared for mapping a code back to a type.
 */
public enum WriteType {
    DEFAULT(2),
    NO_RESPONSE(1),
    SIGNED(4);

    private static final EnumEntries<WriteType> ENTRIES;
    private final int value;

    private WriteType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    static {
        EnumEntries<WriteType> entries = EnumEntriesKt.enumEntries(WriteType.values());
        ENTRIES = entries;
    }
}
