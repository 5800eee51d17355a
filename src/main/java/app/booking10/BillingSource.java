/*
 * Two-value enum of billing sources; getEntries returns one EnumEntries list built once from
 * values() when the class initializes.
 */
package app.booking10;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillingSource {
    VOUCHERS,
    COST_CENTERS;

    private static final EnumEntries<BillingSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BillingSource> getEntries() {
        return $ENTRIES;
    }
}
