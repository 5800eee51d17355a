/*
 * GATT status outcomes paired with integer codes. UNKNOWN holds -1, and the codes jump from 5 to
 * 10 for TIMEOUT, so a code never equals its constant's ordinal.
 */
package ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GattStatus {
    UNKNOWN(-1),
    SUCCESS(0),
    TERMINATE_LOCAL_HOST(1),
    TERMINATE_PEER_USER(2),
    LINK_LOSS(3),
    NOT_SUPPORTED(4),
    CANCELLED(5),
    TIMEOUT(10);

    private final int value;

    private static final EnumEntries<GattStatus> ENTRIES;

    public static final GattStatusCompanion Companion;

    GattStatus(int value){
        this.value = value;
    }

    /**
     * Returns the stored code; for example, TIMEOUT gives 10 even though its ordinal is 7.
     */
    public  int getValue(){
        return value;
    }

    static {
        EnumEntries<GattStatus> entries = EnumEntriesKt.enumEntries(values());
        ENTRIES = entries;
        Companion = new GattStatusCompanion();
    }
}
