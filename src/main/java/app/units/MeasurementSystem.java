/*
 * The three measurement systems; getEntries returns a list built once from values() when the class
 * loads.
 */
package app.units;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasurementSystem {
    SI,
    UK,
    US;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
