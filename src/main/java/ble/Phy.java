/*
 * PHY modes with codes 1, 2 and 3, readable through getValue. PhyLookup.fromValue turns a code
 * back into its constant.
 */
package ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Phy {

    PHY_LE_1M(0x01),
    PHY_LE_2M(0x02),
    PHY_LE_CODED(0x03);

    private final int value;

    private static final EnumEntries<Phy> ENTRIES;

    /**
     * Companion is assigned in its declaration, which runs before the static block fills ENTRIES.
     */
    public static final PhyLookup Companion = new PhyLookup();

    Phy(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    static {
        EnumEntries<Phy> entries = EnumEntriesKt.enumEntries(values());
        ENTRIES = entries;
    }
}
