/*
 * Three ride roles, with getEntries returning one list built once at class initialization, in
 * declaration order.
 */
package app.ridesharing2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum RideRole {
    PASSENGER,
    DRIVER,
    DRIVER_RECURRING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
